package comment.list

/**
 * Row types of the comment list. CommentItem and ReplyItem are both [CommentRow]s; a row tells its
 * kind through [ContentTagViewModelFactory] and is told apart from others by its item id.
 */
interface CommentListItemTypes {

    interface CommentRow {
        fun getItemType(): ContentTagViewModelFactory

        fun getItemId(): Long
    }

    enum class ContentTagViewModelFactory {
        COMMENT,
        REPLY,
    }
}
