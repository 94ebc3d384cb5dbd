/*
 * Handles the go-to-live click by starting the live continuation on the view model's scope, then
 * logging the click.
 */
package timemachine.actions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import garteto.LiveContentsClickedContinuation
import show.grip.presentation.garteto.viewmodel.GarteToViewModel

class GoToLiveClickHandler(private val viewModel: GarteToViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(viewModel.exceptionHandler, block = { LiveContentsClickedContinuation(viewModel) })
        // Runs as soon as launch returns, without waiting for the continuation, so the log is
        // written even if that coroutine later fails.
        viewModel.logProductVideoView("body", "go_to_live")
    }
}
