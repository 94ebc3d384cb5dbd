/*
 * Drives the upload progress overlay in SplashScreenBinding from one UploadState per render call,
 * switching its state groups, progress bar, texts and thumbnail. The overlay fades in on an
 * Uploading state that finds no thumbnail drawable. UploadDismissed fades it out, and then
 * HideAnimationListener hides it, clears the thumbnail and calls play() on the shorts or story
 * receiver. UploadDone calls release() on the matching receiver instead.
 */
package app.upload.progress2

import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.SplashScreenBinding
import co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel
import com.bumptech.glide.Glide
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import zendetec.UploadState
import zendetec.UploadTarget

/**
 * 업로드 진행률 오버레이 렌더러.
 */
class UploadProgressRenderer(
    val binding: SplashScreenBinding,
    val shortsEventReceiver: ShortsUploadProgressViewModel,
    val storyEventReceiver: ZendeTecProgressViewModel,
) {
    fun render(viewState: UploadState) {
        if (viewState == UploadState.UploadNone) {
            binding.loadingView.apply {
                root.visibility = View.GONE
                uploadingStateGroup.visibility = View.GONE
                uploadFailedStateGroup.visibility = View.GONE
                uploadWaitingText.visibility = View.GONE
                doneStateGroup.visibility = View.GONE
                thumbnail.setImageDrawable(null)
            }
        } else if (viewState is UploadState.Uploading) {
            binding.loadingView.apply {
                uploadFailedStateGroup.visibility = View.GONE
                uploadingStateGroup.visibility = View.VISIBLE
                doneStateGroup.visibility = View.GONE
                progressBar.setProgress(viewState.progress, true)
                // 업로드를 위해 선택한 썸네일을 설정한다.
                if (thumbnail.drawable == null) {
                    val url = viewState.thumbnailUri
                    // A null or blank URI hides the thumbnail frame, but Glide is still asked to
                    // load it.
                    thumbnailImageLayout.isVisible = !url.isNullOrBlank()
                    Glide.with(binding.rootLayout.context)
                        .load(url)
                        .into(thumbnail)
                    uploadingText.text = viewState.text
                    binding.loadingView.root.apply {
                        // Alpha is set to 0 before the view becomes visible, so the overlay does
                        // not flash fully opaque before the fade.
                        alpha = 0f
                        isVisible = true
                        // Passing null removes a HideAnimationListener left over from an earlier
                        // dismissal. Otherwise the end of this fade-in would hide the overlay
                        // again and call play().
                        animate()
                            .alpha(1f)
                            .setDuration(FADE_DURATION)
                            .setListener(null)
                    }
                }
            }
        } else if (viewState is UploadState.UploadingDone) {
            binding.loadingView.apply {
                uploadingStateGroup.visibility = View.GONE
                uploadWaitingText.visibility = View.VISIBLE
                uploadWaitingText.text = viewState.text
                progressBar.progress = 0
            }
        } else if (viewState is UploadState.UploadDismissed) {
            // The when is exhaustive over UploadTarget and picks which receiver gets play() once
            // the fade-out ends.
            val receiver =
                when (viewState.uploadType) {
                    UploadTarget.Shorts -> shortsEventReceiver
                    UploadTarget.Story -> storyEventReceiver
                }
            binding.loadingView.root.apply {
                // Alpha is forced to 1 so the fade-out runs its full range even if a fade-in was
                // still running.
                alpha = 1f
                animate()
                    .alpha(0f)
                    .setDuration(FADE_DURATION)
                    .setListener(HideAnimationListener(binding, receiver))
            }
        } else if (viewState is UploadState.UploadFailed) {
            binding.loadingView.apply {
                root.visibility = View.VISIBLE
                uploadingStateGroup.visibility = View.GONE
                uploadFailedStateGroup.visibility = View.VISIBLE
                uploadFailedText.text = viewState.text
                progressBar.progress = 0
            }
        } else if (viewState is UploadState.UploadDone) {
            binding.loadingView.apply {
                uploadingStateGroup.visibility = View.GONE
                uploadWaitingText.visibility = View.GONE
                doneStateGroup.visibility = View.VISIBLE
                doneText.text = viewState.text
                progressBar.progress = 0
            }
            when (viewState.uploadType) {
                UploadTarget.Shorts -> {
                    shortsEventReceiver.release()
                }

                UploadTarget.Story -> {
                    storyEventReceiver.release()
                }
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        @JvmField
        val FADE_DURATION = 0.5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }
}
