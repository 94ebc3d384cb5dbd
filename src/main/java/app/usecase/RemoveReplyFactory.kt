package app.usecase

/**
 * Builds the remove-reply use case bound to one review for the review detail screen.
 */
interface RemoveReplyFactory {
    fun create(reviewSeq: Long): CommentPage
}
