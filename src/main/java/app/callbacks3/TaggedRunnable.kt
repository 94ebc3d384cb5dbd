/*
 * An RxJava Action whose run either clears a loading flag or shows an error toast, chosen by
 * caseId and applied to target cast to the matching type.
 */
package app.callbacks3

import app.main.navigation.UserActionViewModel
import show.grip.R
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.editprofle.EditProfileViewModel

class TaggedRunnable(
    val target: Any?,
    val caseId: Int
): io.reactivex.rxjava3.functions.Action {

    override fun run() {
        // Ids 0 and every id other than 1 both clear a loading flag, but on different target
        // types.
        when (caseId) {
            0 -> (target as EditProfileViewModel).loadingState.setLoading(false)
            1 -> with(target as UserActionViewModel) {
                // The toast text comes from the view model's context.
                commonBrabeLia.showTopSecondaryToast(getContext().getString(R.string.error_occurred_when_delete_reply))
            }
            else -> (target as NoticeListViewModel.Loader).loadingState.setLoading(false)
        }
    }
}
