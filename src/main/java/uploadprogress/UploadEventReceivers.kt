/*
 * Groups a fragment manager with the shorts and story upload progress view models, and exposes
 * both view models only as ShortsUploadDismiss.
 */
package uploadprogress

import androidx.fragment.app.FragmentManager
import co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel
import upload.progress.flow.ShortsUploadDismiss

/**
 * アップロード進捗のイベントを受け取るViewModelをまとめたもの
 */
class UploadEventReceivers(
    val fragmentManager: FragmentManager,
    shortsEventReceiver: ShortsUploadProgressViewModel,
    storyEventReceiver: ZendeTecProgressViewModel
) {
    /**
     * Typed as ShortsUploadDismiss, so callers reach only that interface and not the rest of the
     * view model.
     */
    val shortsEventReceiver: ShortsUploadDismiss = shortsEventReceiver
    val storyEventReceiver: ShortsUploadDismiss = storyEventReceiver
}
