/*
 * Submits one content report: run reads the type and reason from the view model's request creator,
 * sends them with the request's content id and duration through the content report API, then has
 * the view model emit its resource message.
 */
package app.report.submit

import app.model5.ReportDomain
import app.report.ReportData
import report.domain.ContentReportParamDomain
import co.dalleno.report.ui.viewmodel.ReportViewModel
import report.input.ContentInput

class ContentReportJob(
    private val viewModel: ReportViewModel,
    private val request: ReportDomain.ContentReportDomain
) {
    suspend fun run() {
        val type = viewModel.requestCreator.info.reportType
        val reason = viewModel.requestCreator.reason
        val param = ContentReportParamDomain(
            videoSeq = request.contentId,
            time = request.duration
        )
        val api = viewModel.report.contentReport
        // The sent input maps contentId to videoSeq and duration to time.
        api.api.send(
            ReportData.ContentReportData(
                type = type,
                reason = reason,
                param = ContentInput(
                    videoSeq = request.contentId,
                    time = request.duration
                )
            )
        )
        viewModel.emitResourceMessage()
    }
}
