package app.usecase

/**
 * Builds the edit-comment use case bound to one review (the review detail screen's `editComment`).
 */
interface EditCommentFactory {
    fun create(reviewSeq: Long): ReviewReplyUseCase
}
