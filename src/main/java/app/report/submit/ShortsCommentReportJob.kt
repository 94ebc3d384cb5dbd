/*
 * Submits one shorts comment report: run reads the type and reason from the view model's request
 * creator, sends them with the shorts and comment ids through the shorts comment API, then has the
 * view model emit its resource message.
 */
package app.report.submit

import app.model5.ReportDomain
import app.report.ReportData
import report.domain.ShortsCommentReportParamDomain
import co.dalleno.report.ui.viewmodel.ReportViewModel
import report.input.ShortsCommentInput

class ShortsCommentReportJob(
    private val viewModel: ReportViewModel,
    private val request: ReportDomain.ShortsCommentReportDomain
) {
    suspend fun run() {
        val type = viewModel.requestCreator.info.reportType
        val reason = viewModel.requestCreator.reason
        val param = ShortsCommentReportParamDomain(
            videoSeq = request.shortsId,
            commentSeq = request.shortsCommentSeq
        )
        val api = viewModel.report.shortsCommentReport
        // The sent input maps shortsId to videoSeq and shortsCommentSeq to commentSeq.
        api.api.send(
            ReportData.ShortsCommentReportData(
                type = type,
                reason = reason,
                param = ShortsCommentInput(
                    videoSeq = request.shortsId,
                    commentSeq = request.shortsCommentSeq
                )
            )
        )
        viewModel.emitResourceMessage()
    }
}
