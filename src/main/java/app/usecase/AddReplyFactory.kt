package app.usecase

/**
 * Builds the add-reply use case bound to one review for the review detail screen.
 */
interface AddReplyFactory {
    fun create(reviewSeq: Long): CommentListUseCase5
}
