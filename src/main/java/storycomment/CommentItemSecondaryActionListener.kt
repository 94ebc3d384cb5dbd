/*
 * Does the same as the first-item listener but for the other end of the list: on each scroll
 * callback it forwards the parent comment sequence of the item at the position as the last visible
 * one.
 */
package storycomment

import androidx.recyclerview.widget.RecyclerView
import adapter.CommentListAdapter
import app.analytics4.StoryCommentItem
import recyclerbinding.ItemScrollCallback

class CommentItemSecondaryActionListener(
    val state: StoryCommentDialogDelegate,
    val adapter: CommentListAdapter
) : ItemScrollCallback {

    override fun onItemScrolled(recyclerView: RecyclerView, position: Int) {
        state.viewEventReceiver.onLastItemVisible((adapter.currentList[position] as StoryCommentItem).comment.parentCommentSeq)
    }
}
