/*
 * Provides one parameterless callback for two view models. Kind 0 may start loading more stories,
 * keeping the launched job in loadMoreJob; any other kind calls
 * GalnoToViewModel.bindCameraUpdates.
 */
package app.profile.callbacks

import androidx.lifecycle.viewModelScope
import app.galnoto.viewmodel.GalnoToViewModel
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import extensions.orDefault
import kotlinx.coroutines.launch
import app.story.actions.LastItemVisibleAction

// kind 0 targets StoryTabViewModel, any other value targets GalnoToViewModel
class StoryCallbackReference(private val receiver: Any, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val storyTabViewModel = receiver as StoryTabViewModel
                val job = storyTabViewModel.loadMoreJob
                // A load starts only when job?.q().orDefault() is true; a missing job goes through
                // orDefault's null case.
                if (job?.q().orDefault()) {
                    // Storing the new job means the next invocation tests this job rather than the
                    // previous one.
                    storyTabViewModel.loadMoreJob = storyTabViewModel.viewModelScope.launch(storyTabViewModel.exceptionHandler, block = LastItemVisibleAction(storyTabViewModel, null))
                }
            }
            else -> GalnoToViewModel.bindCameraUpdates(receiver as GalnoToViewModel)
        }
    }
}
