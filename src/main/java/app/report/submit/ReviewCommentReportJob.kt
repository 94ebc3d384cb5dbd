/*
 * Submits one review comment report: run reads the type and reason from the view model's request
 * creator, sends them with the review and comment sequence numbers through the review comment API,
 * then has the view model emit its resource message.
 */
package app.report.submit

import app.model5.ReportDomain
import app.report.ReportData
import report.domain.ReviewCommentReportParamDomain
import co.dalleno.report.ui.viewmodel.ReportViewModel
import report.input.ReviewCommentInput

class ReviewCommentReportJob(
    private val viewModel: ReportViewModel,
    private val request: ReportDomain.ReviewCommentReportDomain
) {
    suspend fun run() {
        val type = viewModel.requestCreator.info.reportType
        val reason = viewModel.requestCreator.reason
        val param = ReviewCommentReportParamDomain(
            reviewId = request.reviewSeq,
            commentSeq = request.commentSeq
        )
        val api = viewModel.report.reviewCommentReport
        // The sent input carries reviewSeq under the name reviewId.
        api.api.send(
            ReportData.ReviewCommentReportData(
                type = type,
                reason = reason,
                param = ReviewCommentInput(
                    reviewId = request.reviewSeq,
                    commentSeq = request.commentSeq
                )
            )
        )
        viewModel.emitResourceMessage()
    }
}
