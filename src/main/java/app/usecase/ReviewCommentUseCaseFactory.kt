package app.usecase

import app.data.ReportApi
import javax.inject.Provider

/**
 * Makes one of the review comment list's use cases for the review the list shows, as
 * [CommentUseCaseFactory] does for a play's comments. The repository is read from its provider on
 * each create.
 */
class ReviewCommentUseCaseFactory<T>(
    private val commentRepositoryProvider: Provider<ReportApi>,
    private val constructor: (ReportApi, Long) -> T,
) {
    fun create(reviewSeq: Long): T = constructor(commentRepositoryProvider.get(), reviewSeq)
}
