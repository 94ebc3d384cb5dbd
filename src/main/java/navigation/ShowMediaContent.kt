package navigation

import app.common2.hideOnUserStayPauseFragmentManager
import dialog.commonConfirmDialog
import show.grip.R
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListFragment

/**
 * Asks whether to delete the content from the watch history; on confirm the history list's view
 * model deletes it (R8 MixedActionLambda 5, confirm action DispatchAction 3).
 */
fun showMediaContent(fragment: HistoryOfContentListFragment, contentId: String) {
    commonConfirmDialog(fragment.hideOnUserStayPauseFragmentManager(), null) { dialog ->
        dialog.title { R.string.my_history_content_delete_title }
        dialog.negativeButton({ R.string.common_cancel })
        dialog.positiveButton({ R.string.my_history_delete }, false)
        dialog.onConfirm { fragment.historyOfContentListViewModel.deleteHistory(contentId) }
    }
}
