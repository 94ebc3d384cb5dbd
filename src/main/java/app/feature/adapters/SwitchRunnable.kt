/*
 * Runs one fixed state update, chosen by kind, against target. Target must be the view model type
 * that kind expects, or the cast throws ClassCastException.
 */
package app.feature.adapters

import com.zenvitec.booster.internal.feature.point.presentation.PointViewModel
import live.grip.presentation.streamer.update.viewmodel.GripLiveUpdateStreamingViewModel
import reactive.Task
import show.grip.presentation.main.mypage.MyPageViewModel
import show.grip.presentation.search.result.user.SearchUserViewModel
import status.Idle

/** Runs the completion step of the call site selected by [kind] on [target]. */
class SwitchRunnable(
    val target: Any,
    val kind: Int
) : Task {
    override fun run() {
        when (kind) {
            0 -> (target as PointViewModel).e.postValue(PointViewModel.ViewState.NoPointViewState)
            1 -> {
                val viewModel = target as GripLiveUpdateStreamingViewModel
                // Reads the current state and writes back a copy with only status set to Idle,
                // keeping every other field.
                viewModel.updateState(viewModel.currentState().copy(status = Idle))
            }
            2 -> (target as MyPageViewModel).isLoading.set(false)
            else -> (target as SearchUserViewModel).results.clear()
        }
    }
}
