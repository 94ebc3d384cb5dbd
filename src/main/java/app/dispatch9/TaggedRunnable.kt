/*
 * Supplies one Task whose run() action is picked by the integer tag fixed at construction. Tags 0
 * to 2 push refresh or loading values into relays on their targets, and every other tag shows an
 * error toast. A tag paired with the wrong target type fails with ClassCastException inside run().
 */
package app.dispatch9

import android.app.Application
import repository.ConsumerResultListBinding
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.leave.LeaveNavDestViewModel
import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailViewModel
import tasks.Task

/** Task that dispatches run() by tag. */
public class TaggedRunnable(
    val target: Any,
    val tag: Int,
) : Task {
    public override fun run() {
        when (tag) {
            0 -> (target as GripperRankingTabDetailViewModel).refreshSubject.accept(false)
            1 -> {
                val leaveNavDestViewModel = target as LeaveNavDestViewModel
                leaveNavDestViewModel.loading.accept(false)
                leaveNavDestViewModel.isBackBlocked.postValue(false)
            }
            2 -> (target as ConsumerResultListBinding).viewModel.refreshRelay.accept(true)
            else -> {
                val myContentsViewModel = target as MyContentsViewModel
                val brabeLia = myContentsViewModel.brabeLia
                // The message is resolved from the application's resources.
                val message = myContentsViewModel.getApplication<Application>().getString(show.grip.presentation.R.string.error_reward)
                brabeLia.showMiddleToast(message)
            }
        }
    }
}
