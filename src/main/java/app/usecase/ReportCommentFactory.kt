package app.usecase

/**
 * Builds the report-comment use case bound to one review for the review detail screen.
 */
interface ReportCommentFactory {
    fun create(reviewSeq: Long): CommentLikeUseCase
}
