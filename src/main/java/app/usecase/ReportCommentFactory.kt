package app.usecase

/**
 * Builds the report-comment use case bound to one review (the review detail screen's `reportComment`).
 */
interface ReportCommentFactory {
    fun create(reviewSeq: Long): CommentLikeUseCase
}
