/*
 * Draws a user's profile picture in one of two looks, winner or regular, with an optional rotating
 * halo. Construction inflates the layout, checks the required children and binds them, then reads
 * styled attributes. The winner flag picks which layout is shown and which image view receives the
 * picture. The halo flag decides whether the rotation starts or the halo is hidden. The halo
 * animator is kept in a field, so window attach and detach can resume or cancel it, and
 * setHaloVisible toggles it. setWinnerText shortens the nickname and colours it.
 */
package show.grip.presentation.shared.view

import show.grip.R
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.ui.binding.DrawProfileViewBinding
import co.dalleno.common.ui.model.ImageType
import app.binding6.ImageViewBindings
import kotlin.math.min
import app.common2.colorAll
import app.common2.colorKeyword
import show.grip.R.styleable as Styleables

class DrawProfileView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Set only from the styled attributes, before setProfileImageUrl and setWinnerText read it, so
     * it stays false when the view is built without attributes.
     */
    private var isWinner = false
    private var haloEnabled = false
    /**
     * Holds the current rotation. It is null when the halo was never started or was turned off by
     * setHaloVisible(false), which keeps onAttachedToWindow from restarting it.
     */
    private var haloAnimator: ObjectAnimator? = null
    private lateinit var viewBinding: DrawProfileViewBinding

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.draw_profile_view, this, false)
        addView(v)
        bindViews(context, attrs, v)
    }

    private fun bindViews(context: Context, attrs: AttributeSet?, v: View) {
        // Every required child must exist; the first missing one is reported by its resource name
        var id = 2131362123
        run {
            if (ViewBindings.findChildViewById<ConstraintLayout>(v, id) == null) return@run
            id = 2131362124
            val winnerImage = ViewBindings.findChildViewById<ImageView>(v, id) ?: return@run
            id = 2131362125
            val winnerLayout = ViewBindings.findChildViewById<ConstraintLayout>(v, id) ?: return@run
            id = 2131363527
            val haloImage = ViewBindings.findChildViewById<ImageView>(v, id) ?: return@run
            id = 2131364039
            if (ViewBindings.findChildViewById<Barrier>(v, id) == null) return@run
            id = 2131364312
            if (ViewBindings.findChildViewById<Space>(v, id) == null) return@run
            id = 2131364801
            if (ViewBindings.findChildViewById<ConstraintLayout>(v, id) == null) return@run
            id = 2131364802
            val profileImage = ViewBindings.findChildViewById<ImageView>(v, id) ?: return@run
            id = 2131364803
            val profileLayout = ViewBindings.findChildViewById<ConstraintLayout>(v, id) ?: return@run
            id = 2131365357
            val nicknameText = ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            // The inflated root must be a ConstraintLayout, or this cast throws.
            viewBinding = DrawProfileViewBinding(
                v as ConstraintLayout, winnerImage, winnerLayout, haloImage, profileImage, profileLayout, nicknameText
            )

            if (attrs != null) {
                // The values at styleable indexes 3, 1 and 0 are copied into locals and fields
                // first, so the TypedArray can be recycled before any view is changed.
                val a = context.obtainStyledAttributes(attrs, Styleables.drawProfileView)
                val imageUrl = a.getString(3)
                isWinner = a.getBoolean(1, false)
                haloEnabled = a.getBoolean(0, false)
                a.recycle()

                // Exactly one of the two layouts is visible. A winner gets the winner layout and
                // 17 sp nickname text; anyone else gets the regular profile layout.
                viewBinding.winnerLayout.visibility = if (isWinner) View.VISIBLE else View.GONE
                viewBinding.profileLayout.visibility = if (isWinner) View.GONE else View.VISIBLE
                if (isWinner) {
                    viewBinding.nicknameText.textSize = 17f
                }

                // isWinner is already set at this point, so the picture goes to the image view
                // inside the layout just made visible.
                if (imageUrl != null) {
                    setProfileImageUrl(imageUrl)
                }
            }
            // haloEnabled is only true when an attribute turned it on, so a view built without
            // attributes hides the halo.
            if (haloEnabled) {
                startHaloAnimation()
            } else {
                viewBinding.haloImage.visibility = View.GONE
            }
            return
        }
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }

    /**
     * Every call starts a new infinite 3000 ms rotation on the halo; an earlier one is cancelled
     * first, so animators do not stack.
     */
    fun startHaloAnimation() {
        this.haloAnimator?.cancel()
        val rotationHalo = PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 360f)
        val haloAnimator = ObjectAnimator.ofPropertyValuesHolder(viewBinding.haloImage, rotationHalo)
        haloAnimator.interpolator = LinearInterpolator()
        haloAnimator.repeatCount = ValueAnimator.INFINITE
        haloAnimator.duration = 3000
        this.haloAnimator = haloAnimator
        haloAnimator.start()
    }

    /**
     * Hiding also cancels and drops the animator, so a later window attach does not restart it.
     * Showing starts a fresh rotation through startHaloAnimation.
     */
    fun setHaloVisible(visible: Boolean) {
        if (visible) {
            viewBinding.haloImage.visibility = View.VISIBLE
            startHaloAnimation()
        } else {
            viewBinding.haloImage.visibility = View.GONE
            haloAnimator?.cancel()
            haloAnimator = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes a halo that onDetachedFromWindow cancelled. It starts only if the animator is
        // not already started and the halo is visible, so a hidden halo stays still.
        haloAnimator?.let { if (!it.isStarted && viewBinding.haloImage.visibility == View.VISIBLE) it.start() }
    }

    override fun onDetachedFromWindow() {
        // The animator reference is kept on detach, so reattaching the view can start it again.
        haloAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    fun setProfileImageUrl(profileImageUrl: String) {
        // Picks the image view of whichever layout isWinner made visible, then hands the URL to
        // ImageViewBindings.loadImage.
        val imageView = if (isWinner) viewBinding.winnerImage else viewBinding.profileImage
        ImageViewBindings.loadImage(imageView, profileImageUrl, ImageType.F_W250_H250, false)
    }

    fun setWinnerText(nickname: CharSequence) {
        // Example: "abcdefghijklm" (13 characters) becomes "abcdefghij.."; a nickname of 10
        // characters or fewer passes unchanged.
        val keyword = truncate(nickname)
        // A winner's shortened nickname is placed into a formatted string resource, and
        // colorKeyword is given that nickname and coolGrey2. For anyone else, colorAll is applied
        // to the shortened nickname alone.
        val spannable = if (isWinner) {
            val message = context.getString(R.string.one_game_ticket_result_winner, keyword)
            SpannableString(message).apply { colorKeyword(keyword.toString(), ContextCompat.getColor(context, R.color.coolGrey2)) }
        } else {
            SpannableString(keyword).apply { colorAll(ContextCompat.getColor(context, R.color.coolGrey2)) }
        }
        viewBinding.nicknameText.text = spannable
    }

    companion object {
        /**
         * Cuts the text to its first 10 characters and appends two dots, but only when it is
         * longer than 10; the min call yields 10 in this branch.
         */
        private fun truncate(value: CharSequence): CharSequence {
            return if (value.length > 10) {
                val str = StringBuilder(value.subSequence(0, min(10, value.length)))
                str.append("..")
                str
            } else {
                value
            }
        }
    }
}
