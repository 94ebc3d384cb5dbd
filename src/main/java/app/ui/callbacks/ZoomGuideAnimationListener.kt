/*
 * When the zoom guide animation ends, stops the flipper, emits true on the guide view's end relay,
 * then hides the view.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isGone
import show.grip.presentation.shared.view.ContentsPlayerZoomGuideView

class ZoomGuideAnimationListener(private val guideView: ContentsPlayerZoomGuideView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val binding = this@ZoomGuideAnimationListener.guideView.viewBinding
        binding.flipper.stopFlipping()
        // Subscribers are told the animation ended before the view is hidden.
        this@ZoomGuideAnimationListener.guideView.animationEndRelay.onNext(true)
        this@ZoomGuideAnimationListener.guideView.isGone = true
    }
}
