package app.usecase

/**
 * Builds the edit-reply use case bound to one review (the review detail screen's `editReply`).
 */
interface EditReplyFactory {
    fun create(reviewSeq: Long): CommentActionUseCase2
}
