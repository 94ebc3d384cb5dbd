/*
 * Draws one reward tile whose look and click behavior follow its state: Enabled tiles get a
 * bordered background, a click listener built from index and action URL, and a short fade on
 * touch; Rewarded tiles get a dimmed button; Disabled tiles get a muted button. The image is
 * loaded through the injected ImageLoader when a URL is given, else taken from a drawable
 * resource. Since renderView can run again on the same view, it first resets state that earlier
 * renders changed.
 */
package com.zenvitec.booster.internal.feature.component

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstSecretRewardItemBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject
import app.booster.listeners.DisabledClickListener
import app.booster.listeners.SecretAttendanceClickListener

internal class SecretRewardItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Filled in by the init block through the SDK component, so WelveVia must be set up before
     * this view is built.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    private val binding =
        BstSecretRewardItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the running fade so a new touch or a detach can cancel it instead of letting two
     * animations write alpha.
     */
    private var currentAnimator: ObjectAnimator? = null

    private fun animateAlpha(view: View) {
        currentAnimator?.cancel()
        // Fades the touched view from 0.5 to full opacity over 100 ms, starting slowly under the
        // accelerate interpolator.
        currentAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.5f, 1f)
            .apply {
                duration = 100
                interpolator = AccelerateInterpolator()
                addUpdateListener { view.alpha = it.animatedValue as Float }
                start()
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a fade that is still running once the view has left the window.
        currentAnimator?.cancel()
    }

    /**
     * Called by SecretReward for each side; index and actionUrl are used only in the Enabled
     * state, where they build the click listener.
     */
    fun renderView(
        @DrawableRes defaultImageResId: Int,
        imageUrl: String?,
        title: String,
        state: SecretRewardComponent.State,
        buttonText: String,
        @ColorInt buttonColor: Int, // 버튼의 색
        @ColorInt backgroundColor: Int, // 뒷 배경색
        actionListener: ComponentView.ActionListener?,
        actionUrl: String,
        index: Int
    ) {
        with(binding) {
            this.title.text = title
            // A null or empty URL falls back to the given drawable resource.
            if (!imageUrl.isNullOrEmpty()) {
                imageLoader.loadImage(image, imageUrl)
            } else {
                image.setImageResource(defaultImageResId)
            }
            // Enabled adds a touch listener and Rewarded lowers button alpha, and no branch undoes
            // the other's change, so both are reset here first.
            root.setOnTouchListener(null)
            rewardButton.alpha = 1f
            when (state) {
                SecretRewardComponent.State.Enabled -> {
                    rewardButton.text = buttonText
                    rewardButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bst_text_overlay
                        )
                    )
                    rewardButton.background = GradientDrawable().apply {
                        // A radius far beyond the button's height gives it fully rounded ends.
                        cornerRadius = 1000.toPxFloat(context)
                        setColor(buttonColor)
                    }
                    root.background = GradientDrawable().apply {
                        cornerRadius = 12.toPxFloat(context)
                        setColor(backgroundColor)
                        // Only the Enabled tile gets a border, drawn in the button color.
                        setStroke(2.toPxInt(context), buttonColor)
                    }
                    root.setOnClickListener(
                        SecretAttendanceClickListener(
                            index,
                            actionListener,
                            actionUrl
                        )
                    )
                    root.isClickable = true
                    // Returns false so the event is not consumed and the click listener still gets
                    // the tap; ACTION_DOWN only starts the fade.
                    root.setOnTouchListener { view, motionEvent ->
                        when (motionEvent.action) {
                            MotionEvent.ACTION_DOWN -> {
                                animateAlpha(view)
                            }
                        }
                        false
                    }
                }
                SecretRewardComponent.State.Rewarded -> {
                    rewardButton.text = buttonText
                    rewardButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bst_text_overlay
                        )
                    )
                    rewardButton.background = GradientDrawable().apply {
                        cornerRadius = 1000.toPxFloat(context)
                        setColor(buttonColor)
                    }
                    // Dims the button in this state; the reset above restores opacity 1 on the
                    // next render.
                    rewardButton.alpha = 0.6f
                    root.background = GradientDrawable().apply {
                        cornerRadius = 12.toPxFloat(context)
                        setColor(backgroundColor)
                    }
                    root.setOnClickListener(
                        DisabledClickListener()
                    )
                    // setOnClickListener makes a view clickable, so clickability must be turned
                    // off after it.
                    root.isClickable = false
                }
                SecretRewardComponent.State.Disabled -> {
                    rewardButton.text = buttonText
                    // The button uses the muted color instead of buttonColor; text color is not
                    // set here and keeps whatever was last applied.
                    rewardButton.background = GradientDrawable().apply {
                        cornerRadius = 1000.toPxFloat(context)
                        setColor(
                            ContextCompat.getColor(
                                context, R.color.bst_background_muted
                            )
                        )
                    }
                    root.background = GradientDrawable().apply {
                        cornerRadius = 12.toPxFloat(context)
                        setColor(backgroundColor)
                    }
                    root.setOnClickListener(
                        DisabledClickListener()
                    )
                    root.isClickable = false
                }
            }
        }
    }

    init {
        // Runs after binding is inflated, as initializers and init blocks execute in declaration
        // order, and before any renderView call can use imageLoader.
        WelveVia.welveViaComponent.inject(this)
    }

    companion object
}
