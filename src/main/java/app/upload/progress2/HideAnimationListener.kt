package app.upload.progress2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.binding.SplashScreenBinding
import upload.progress.flow.ShortsUploadDismiss

/**
 * 오버레이가 사라지는 애니메이션이 끝나면
 * 오버레이를 숨기고 썸네일을 비운 뒤 eventReceiver 의 play() 를 호출한다.
 */
class HideAnimationListener(
    val binding: SplashScreenBinding,
    val eventReceiver: ShortsUploadDismiss,
) : AnimatorListenerAdapter() {
    /**
     * Clearing the thumbnail matters: the renderer only loads a thumbnail and fades in while
     * thumbnail.drawable is null.
     */
    override fun onAnimationEnd(animation: Animator) {
        binding.loadingView.apply {
            root.visibility = View.GONE
            thumbnail.setImageDrawable(null)
        }
        eventReceiver.play()
    }
}
