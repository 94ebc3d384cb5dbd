/*
 * Holds the splash screen binding and two upload progress view models, and exposes each view model
 * only as an UploadProgressEventReceiver, so callers see just that type.
 */
package app.upload.progress

import app.ui.binding.SplashScreenBinding
import app.upload.event.UploadProgressEventReceiver
import co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel

class UploadProgressHolder(
    val binding: SplashScreenBinding,
    shortsEventReceiver: ShortsUploadProgressViewModel,
    storyEventReceiver: ZendeTecProgressViewModel,
) {
    val shortsEventReceiver: UploadProgressEventReceiver = shortsEventReceiver
    val storyEventReceiver: UploadProgressEventReceiver = storyEventReceiver
}
