/*
 * Implements RunAction: type picks one change to apply to target, such as hiding a progress
 * dialog, calling e(false) on a loading or loginEvents field, or showing a toast; a target of the
 * wrong class makes the cast throw ClassCastException.
 */
package app.ui.actions3

import comment.list.CommentListViewModel
import app.main.navigation.ContentActionViewModel
import app.reactive.RunAction
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.search.result.user.SearchUserViewModel

// Runs one of several small actions; type selects the action and the kind of target
class ActionRunnable(
    val target: Any,
    val type: Int,
) : RunAction {
    override fun run() {
        // Any type other than 0 to 3 falls through to the CommentListViewModel branch.
        when (type) {
            // copy keeps the other UI state fields.
            0 -> {
                (target as CreateStreamingViewModel).setUiState(
                    (target as CreateStreamingViewModel).getUiState().copy(isContentProgressDialogVisible = false)
                )
            }

            1 -> {
                (target as SearchUserViewModel).loading.e(false)
            }

            2 -> {
                (target as ContentActionViewModel).let {
                    it.commonBrabeLia.showMiddleToast(it.getContext().getString(2132017739))
                }
            }

            3 -> {
                (target as DiscoverViewModel.DiscoverStreams).loginEvents.e(false)
            }

            else -> {
                (target as CommentListViewModel).loading.e(false)
            }
        }
    }
}
