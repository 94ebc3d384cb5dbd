/*
 * Turns each CommentUiEvent from the story comment view model into a UI action: a navigation, a
 * toast, the keyboard, the sign-in dialog, a dismissal, or a list dialog whose picks call back
 * into StoryCommentViewModel. The binding, fragment manager and nav controller are lambdas called
 * when an event arrives, so each event acts on whatever the host holds at that moment. The three
 * menu events share showMenu. Their edit and delete picks go through edit and delete, which branch
 * on whether the clicked item is a reply.
 */
package comment

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.analytics4.CommentClickedDataParam
import app.comment.CommentUiEvent
import app.common2.safeNavigate
import app.dialog4.DialogFragmentHolder
import app.shorts.navigation.Destination
import app.ui.binding2.NumberInputBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import co.dalleno.story.domain.model.comment.CommentItemType
import co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import show.grip.R
import ui.widget.KeyboardUtils

/**
 * Carries out the story comment dialog's one-off events: the comment menus (own: edit/delete;
 * the story's seller on others': delete/report/block; others': report/block), report navigation,
 * sign-in, the keyboard, the block toast and leaving once the story's seller is blocked.
 */
class UiEventObserver(
    val context: Context,
    val binding: () -> NumberInputBinding?,
    val commentViewModel: StoryCommentViewModel,
    val parentFragmentManager: () -> FragmentManager,
    val sheetHelper: DialogFragmentHolder,
    val navController: () -> NavController,
    val toastViewModel: CommonBrabeLiaViewModel,
) {
    fun onChanged(event: CommentUiEvent) {
        when (event) {
            is CommentUiEvent.Report -> navController().safeNavigate(
                Destination.Report.buildUriRequest(context, event.navId),
                Destination.createSlideOptions(),
            )
            is CommentUiEvent.ShowBlockToast -> toastViewModel.show(context.getString(R.string.story_comment_block_toast, event.userName))
            // When the binding lambda yields null, the keyboard request is dropped without error.
            CommentUiEvent.ShowKeyboard -> binding()?.let { KeyboardUtils.showKeyboard(it.input) }
            // A new sign-in dialog is made for each event. It is shown with no tag on the fragment
            // manager current at that time.
            CommentUiEvent.ShowLoginDialog -> AlmeLiaDialogFragment().apply {
                // The referrer key is present in the arguments but holds null.
                arguments = bundleOf("referrer" to null)
            }.show(parentFragmentManager(), null)
            is CommentUiEvent.MyMenu -> showMenu(
                R.array.story_comment_my_menu,
                { edit(event) },
                { delete(event.clickedData) },
            )
            is CommentUiEvent.SellerMenu -> showMenu(
                R.array.story_comment_seller_menu,
                { delete(event.clickedData) },
                { commentViewModel.onReplyItemClicked(event.clickedData.commentSeq) },
                { commentViewModel.onBlockButtonClicked(event.clickedData.userId, event.clickedData.userName) },
            )
            is CommentUiEvent.OthersMenu -> showMenu(
                R.array.story_comment_others_menu,
                { commentViewModel.onReplyItemClicked(event.clickedData.commentSeq) },
                { commentViewModel.onBlockButtonClicked(event.clickedData.userId, event.clickedData.userName) },
            )
            is CommentUiEvent.NavigateBack -> sheetHelper.dialogFragment.dismiss()
            CommentUiEvent.CommentCancel -> commentViewModel.resetComment()
        }
    }

    /**
     * Picking the item at position which runs actions[which], so the array resource must list its
     * entries in the same order as the lambdas passed. For SellerMenu, the first item deletes, the
     * second calls onReplyItemClicked and the third blocks the comment's author.
     */
    private fun showMenu(items: Int, vararg actions: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setItems(items) { _, which -> actions[which]() }
            .show()
    }

    /** A reply is edited as a reply, a comment as a comment. */
    private fun edit(menu: CommentUiEvent.MyMenu) {
        // Only REPLY takes the first branch. Every other commentItemType, not just a plain
        // comment, falls to the else branch.
        if (menu.clickedData.commentItemType == CommentItemType.REPLY) {
            commentViewModel.onMyMenuSelected(menu)
        } else {
            commentViewModel.onOtherMenuSelected(menu)
        }
    }

    private fun delete(clickedData: CommentClickedDataParam) {
        // This is the same split as edit. Only a REPLY is deleted through deleteReply, and any
        // other type is deleted as a comment by the same commentSeq.
        if (clickedData.commentItemType == CommentItemType.REPLY) {
            commentViewModel.deleteReply(clickedData.commentSeq)
        } else {
            commentViewModel.deleteComment(clickedData.commentSeq)
        }
    }
}
