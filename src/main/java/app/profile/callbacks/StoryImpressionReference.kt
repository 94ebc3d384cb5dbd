/*
 * Provides one parameterless callback for two view models. Kind 0 logs the create-story impression
 * from buildCreateStoryImpressionLog. Any other kind subscribes to the camera source and keeps the
 * subscription with the GalnoToViewModel.
 */
package app.profile.callbacks

import app.galnoto.rx.CameraReverseHandler
import app.galnoto.viewmodel.GalnoToViewModel
import app.galnoto.rx.NegateOrNonEmptyPredicate
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import timber.log.Timber

// kind 0 targets StoryTabViewModel, any other value targets GalnoToViewModel
class StoryImpressionReference(private val receiver: Any, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val storyTabViewModel = receiver as StoryTabViewModel
                val logEvent = storyTabViewModel.buildCreateStoryImpressionLog()
                storyTabViewModel.gripLogger.logImpression(logEvent)
            }
            else -> {
                val galnoToViewModel = receiver as GalnoToViewModel
                // The observed camera stream and a NegateOrNonEmptyPredicate built with 0 are
                // passed to Zy.s_2. Each value goes to a CameraReverseHandler, and errors go to e
                // on the tree that Timber.tag("Streaming") returns.
                val disposable = Zy.s_2(galnoToViewModel.cameraSource.observe(), NegateOrNonEmptyPredicate(0))
                    .subscribe(CameraReverseHandler(galnoToViewModel, 0), Timber.tag("Streaming")::e)
                // The subscription is handed to the view model through addDisposable rather than
                // kept here.
                galnoToViewModel.addDisposable(disposable)
            }
        }
    }
}
