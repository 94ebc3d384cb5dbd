package app.usecase

/**
 * Builds the add-reply use case bound to one review (the review detail screen's `addReply`).
 */
interface AddReplyFactory {
    fun create(reviewSeq: Long): CommentListUseCase5
}
