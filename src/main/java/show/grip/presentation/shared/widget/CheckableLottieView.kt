/*
 * Two-state toggle that swaps between two Lottie animation views inside an inflated layout. The
 * off view plays when going from checked to unchecked, and the on view plays on the way back. The
 * constructor reads the state, flags and asset names from styled attributes, then
 * configureAnimation links each view to its asset and listeners. performClick calls toggle, which
 * shows and plays the matching view before flipping checked. setChecked only swaps which view is
 * shown, at its first frame, with no animation.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import show.grip.R.styleable as Styleables
import app.recycler.spacing2.CheckableAnimatorListener
import app.recycler.spacing2.LottieResetAction
import app.ui.binding.LottieViewsBinding
import co.dalleno.common.ui.widget.FixedLottieAnimationView
import show.grip.R

class CheckableLottieView : FrameLayout, Checkable {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_STYLE) {
        animateOnChange = true
        checked = true
        // Inflated with attachToParent false and then added by hand, so bind receives the inflated
        // root itself.
        val view = LayoutInflater.from(context).inflate(R.layout.view_checkable_lottie_layout, this, false)
        addView(view)
        viewBinding = LottieViewsBinding.bind(view)
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.CheckableLottieView)
        // Attribute indices are 0 checked, 1 stop-on-detach, 2 animate-on-change, 3 checked asset
        // and 4 unchecked asset; each Boolean defaults to true when unset.
        checked = typedArray.getBoolean(0, true)
        animateOnChange = typedArray.getBoolean(2, true)
        val uncheckedAssetName = typedArray.getString(4)
        val checkedAssetName = typedArray.getString(3)
        val stopOnDetach = typedArray.getBoolean(1, true)
        // The on view gets the unchecked asset and the off view the checked one, which matches
        // toggle: from unchecked it plays the on view, and from checked it plays the off view.
        configureAnimation(viewBinding.onAnimationLottieView, uncheckedAssetName, stopOnDetach)
        configureAnimation(viewBinding.offAnimationLottieView, checkedAssetName, stopOnDetach)
        typedArray.recycle()
    }

    fun configureAnimation(view: FixedLottieAnimationView, assetName: String?, stopOnDetach: Boolean) {
        view.progress = 0f
        view.setAnimation(assetName)
        view.stopOnDetach = stopOnDetach
        view.addAnimatorListener(CheckableAnimatorListener(this, view))
        view.addLottieOnCompositionLoadedListener(LottieResetAction(view))
    }

    internal var animateOnChange: Boolean
    private var checked = false

    override fun isChecked() = checked
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        if (checked) {
            // A running on animation is left to finish rather than being cut back to frame 0; the
            // else branch does the same for the off view.
            if (!viewBinding.onAnimationLottieView.isAnimating) {
                viewBinding.offAnimationLottieView.progress = 0f
                viewBinding.offAnimationLottieView.visibility = View.VISIBLE
                viewBinding.onAnimationLottieView.visibility = View.GONE
            }
        } else {
            if (!viewBinding.offAnimationLottieView.isAnimating) {
                viewBinding.onAnimationLottieView.progress = 0f
                viewBinding.onAnimationLottieView.visibility = View.VISIBLE
                viewBinding.offAnimationLottieView.visibility = View.GONE
            }
        }
    }

    override fun toggle() {
        if (checked) {
            viewBinding.offAnimationLottieView.visibility = View.VISIBLE
            viewBinding.offAnimationLottieView.playAnimation()
            viewBinding.onAnimationLottieView.visibility = View.GONE
        } else {
            viewBinding.onAnimationLottieView.visibility = View.VISIBLE
            viewBinding.onAnimationLottieView.playAnimation()
            viewBinding.offAnimationLottieView.visibility = View.GONE
        }
        checked = !checked
    }

    private lateinit var viewBinding: LottieViewsBinding
    companion object {
        const val DEFAULT_STYLE = 0
    }
}
