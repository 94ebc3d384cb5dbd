package commentedit

import app.usecase.ReviewReplyUseCase

/**
 * Builds the edit-comment use case bound to one review for the review detail screen.
 */
interface EditCommentFactory {
    fun create(reviewSeq: Long): ReviewReplyUseCase
}
