package app.measurement.service

import app.usecase.CommentActionUseCase2

/**
 * Builds the edit-reply use case bound to one review for the review detail screen.
 */
interface EditReplyFactory {
    fun create(reviewSeq: Long): CommentActionUseCase2
}
