/*
 * Turns each sheet state into changes on the like dialog's list-loading view or a dismissal. The
 * view and the dismiss action come in as functions and are fetched on every state, not kept.
 */
package like.dialog.state

import adapter.StoryPagedAdapter
import app.ui.binding2.ListLoadingBinding
import story.ui.state.SheetState

internal class LikeDialogState(
    val getBinding: () -> ListLoadingBinding,
    val dismissFragment: () -> Unit
) {

    /** Shows one sheet state: loading, the like count and likers, or closes the dialog. */
    fun onChanged(state: SheetState) {
        when (state) {
            SheetState.Loading -> getBinding().progress.show()
            is SheetState.LikeItems -> with(getBinding()) {
                progress.hide()
                amount.setNumberText(state.likeCount.toString())
                (list.adapter as StoryPagedAdapter).submitList(state.likeList)
            }
            // Only the dismiss function runs here; the progress indicator and list are left as
            // they are.
            SheetState.DismissDialog -> dismissFragment()
        }
    }
}
