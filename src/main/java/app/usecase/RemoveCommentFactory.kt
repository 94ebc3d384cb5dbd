package app.usecase

/**
 * Builds the remove-comment use case bound to one review for the review detail screen.
 */
interface RemoveCommentFactory {
    fun create(reviewSeq: Long): CommentLikeUpdateUseCase
}
