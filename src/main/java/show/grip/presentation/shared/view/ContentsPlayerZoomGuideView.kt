/*
 * Shows an animated zoom hint. It inflates the flipper layout as its only child, checks that the
 * required children exist and wraps them in a binding, then builds two scale-and-translate
 * animators, one on the binding's zoom image and one on its image view, which run together in one
 * AnimatorSet. The child flipper starts cycling at once. The animator set starts each time a
 * visibility change finds the view shown. The set's listener is given this view, and animationEnd
 * passes the relay's values to observers without repeats.
 */
package show.grip.presentation.shared.view

import show.grip.R
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import android.widget.ViewFlipper
import app.ui.binding.FlipperLayoutBinding
import app.ui.callbacks.ZoomGuideAnimationListener
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ContentsPlayerZoomGuideView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    internal lateinit var viewBinding: FlipperLayoutBinding
    /**
     * It is internal, so other code in the module can push values into it. Its default of false
     * means a new subscriber gets false at once until a different value is pushed.
     */
    internal val animationEndRelay: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val animatorSet = AnimatorSet()

    /**
     * hide() hands out only an Observable, so subscribers cannot push values. distinctUntilChanged
     * drops repeats, so pushing true twice reaches a subscriber once.
     */
    val animationEnd: Observable<Boolean>
        get() = animationEndRelay.hide().distinctUntilChanged()

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.flipper_layout, this, false)
        addView(v)
        bindViews(v)
    }

    private fun bindViews(v: View) {
        // Every required child must exist; the first missing one is reported by its resource name
        var id = 2131362046
        // return@run leaves only this block, so control falls to the throw below with id still
        // holding the lookup that failed. The successful path returns before reaching it.
        run {
            if (ViewBindings.findChildViewById<Space>(v, id) == null) return@run
            id = 2131362047
            if (ViewBindings.findChildViewById<Space>(v, id) == null) return@run
            id = 2131363120
            if (ViewBindings.findChildViewById<TextView>(v, id) == null) return@run
            id = 2131363713
            val zoomImage = ViewBindings.findChildViewById<ImageView>(v, id) ?: return@run
            id = 2131364552
            val overlayImage = ViewBindings.findChildViewById<ImageView>(v, id) ?: return@run
            id = 2131365393
            val flipper = ViewBindings.findChildViewById<ViewFlipper>(v, id) ?: return@run
            // The inflated root must be a FrameLayout, or this cast throws.
            viewBinding = FlipperLayoutBinding(v as FrameLayout, zoomImage, overlayImage, flipper)

            // The zoom image grows from scale 0 to 1 while moving 30 px left and 30 px down.
            val scaleXEnter = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f)
            val scaleYEnter = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
            val translateXEnter = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -30f)
            val translateYEnter = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 30f)
            val zoomAnimator = ObjectAnimator.ofPropertyValuesHolder(zoomImage, scaleXEnter, scaleYEnter, translateXEnter, translateYEnter).apply {
                // With REVERSE and repeatCount 2 the animator makes three 1000 ms passes (forward,
                // back, forward), so one run lasts 3000 ms and ends at scale 1 with offset (-30,
                // 30).
                repeatMode = ValueAnimator.REVERSE
                repeatCount = 2
                duration = 1000
            }

            // The image view grows from 0 to 1 like the zoom image while sweeping diagonally from
            // (-30, 30) to (30, -30), with the same three 1000 ms passes.
            val scaleXExit = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f)
            val scaleYExit = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
            val translateXExit = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -30f, 30f)
            val translateYExit = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 30f, -30f)
            val overlayAnimator = ObjectAnimator.ofPropertyValuesHolder(viewBinding.imageView, scaleXExit, scaleYExit, translateXExit, translateYExit).apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = 2
                duration = 1000
            }

            viewBinding.flipper.startFlipping()
            // Each flipper child stays 500 + 450 = 950 ms before the next one is shown.
            viewBinding.flipper.flipInterval = 500 + 450

            animatorSet.apply {
                // Both animators start at the same moment. The interpolator set on the AnimatorSet
                // applies to both, so scale and offset change at an even rate.
                playTogether(zoomAnimator, overlayAnimator)
                interpolator = LinearInterpolator()
                addListener(ZoomGuideAnimationListener(this@ContentsPlayerZoomGuideView))
            }
            return
        }
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // isShown is true only when this view and all its ancestors are visible and it is attached
        // to a window, so a change that hides an ancestor does not start the set.
        if (isShown) {
            animatorSet.start()
        }
    }
}
