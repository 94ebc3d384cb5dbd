package observer

import app.analytics4.StoryCommentItem
import app.comment.CommentViewState
import adapter.CommentListAdapter
import app.ui.binding2.NumberInputBinding
import show.grip.R
import ui.widget.KeyboardUtils

/**
 * Shows the story comment dialog's state: the loading bar, the list with its count (scrolled to the
 * selected comment), and the input's mode (new comment, reply to a writer, or editing a comment or
 * reply with its text).
 */
class UiStateObserver(
    val binding: () -> NumberInputBinding?,
) {
    fun onChanged(state: CommentViewState) {
        val binding = binding() ?: return
        when (state) {
            CommentViewState.Loading -> binding.progress.show()
            is CommentViewState.CommentItems -> {
                binding.progress.hide()
                binding.amount.text = state.commentCount.toString()
                val items = state.items.map { StoryCommentItem(it, state.ownerId, state.myUserId, state.focusedComment) }
                (binding.list.adapter as CommentListAdapter).submitList(items) {
                    state.scrollPosition?.let { binding.list.scrollToPosition(it) }
                }
            }
            is CommentViewState.CreateReplyText -> {
                binding.input.hint = binding.root.context.getString(R.string.story_comment_reply_hint, state.writingReplyData.userName)
                KeyboardUtils.showKeyboard(binding.input)
            }
            is CommentViewState.CommentEditText -> edit(binding, state.commentEditData.content)
            is CommentViewState.ReplyEditText -> edit(binding, state.replyEditData.content)
            // The typed text stays; only the reply or edit target is left.
            CommentViewState.DismissDialog -> binding.input.setHint(R.string.story_comment_hint)
            CommentViewState.ResetComment -> {
                binding.input.text?.clear()
                binding.input.setHint(R.string.story_comment_hint)
            }
        }
    }

    private fun edit(binding: NumberInputBinding, content: String) {
        binding.input.setText(content)
        binding.input.setSelection(content.length)
        KeyboardUtils.showKeyboard(binding.input)
    }
}
