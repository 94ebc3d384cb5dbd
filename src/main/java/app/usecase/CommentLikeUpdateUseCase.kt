/*
 * Passes the commentId fixed at construction and the per-call Long to ReportApi's
 * fetchReportSummary.
 */
package app.usecase

import app.data.ReportApi

class CommentLikeUpdateUseCase(private val commentRepository: ReportApi, private val commentId: Long) : CompletableUseCase<Long> {

    override fun execute(likes: Long) = this.commentRepository.fetchReportSummary(commentId, likes)

}
