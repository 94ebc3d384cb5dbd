/*
 * Reports the first visible comment to the dialog's event receiver: on each scroll callback it
 * looks up the item at the given position and passes on its parent comment sequence.
 */
package storycomment

import androidx.recyclerview.widget.RecyclerView
import adapter.CommentListAdapter
import app.analytics4.StoryCommentItem
import recyclerbinding.ItemScrollCallback

class CommentItemActionListener(
    val state: StoryCommentDialogDelegate,
    val adapter: CommentListAdapter,
) : ItemScrollCallback {

    override fun onItemScrolled(recyclerView: RecyclerView, position: Int) {
        // Throws if position is outside currentList or the item there is not a StoryCommentItem.
        state.viewEventReceiver.onFirstItemVisible((adapter.currentList[position] as StoryCommentItem).comment.parentCommentSeq)
    }
}
