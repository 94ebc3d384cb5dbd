/*
 * Submits one content comment report: run reads the type and reason from the view model's request
 * creator, sends them with the request's content and comment ids through the content comment API,
 * then has the view model emit its resource message.
 */
package app.report.submit

import app.model5.ReportDomain
import app.report.ReportData
import report.domain.ContentCommentReportParamDomain
import co.dalleno.report.ui.viewmodel.ReportViewModel
import report.input.ContentCommentInput

class ContentCommentJob(
    private val viewModel: ReportViewModel,
    private val request: ReportDomain.ContentCommentReportDomain
) {
    suspend fun run() {
        val type = viewModel.requestCreator.info.reportType
        val reason = viewModel.requestCreator.reason
        val param = ContentCommentReportParamDomain(
            contentCmtId = request.contentId,
            commentSeq = request.commentSeq
        )
        val api = viewModel.report.contentCommentReport
        // The sent input passes the request's contentId as contentCmtId alongside commentSeq.
        api.api.send(
            ReportData.ContentCommentReportData(
                type = type,
                reason = reason,
                param = ContentCommentInput(
                    contentCmtId = request.contentId,
                    commentSeq = request.commentSeq
                )
            )
        )
        viewModel.emitResourceMessage()
    }
}
