package app.usecase

/**
 * Builds the remove-comment use case bound to one review (the review detail screen's `removeComment`).
 */
interface RemoveCommentFactory {
    fun create(reviewSeq: Long): CommentLikeUpdateUseCase
}
