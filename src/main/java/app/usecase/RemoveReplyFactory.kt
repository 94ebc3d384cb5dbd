package app.usecase

/**
 * Builds the remove-reply use case bound to one review (the review detail screen's `removeReply`).
 */
interface RemoveReplyFactory {
    fun create(reviewSeq: Long): CommentPage
}
