/*
 * Submits one shorts report: run reads the type and reason from the view model's request creator,
 * sends them with the shorts id through the shorts report API, then has the view model emit its
 * resource message.
 */
package app.report.submit

import app.model5.ReportDomain
import app.report.ReportData
import report.domain.ShortsReportParamDomain
import co.dalleno.report.ui.viewmodel.ReportViewModel
import report.input.ShortsInput

class ShortsReportJob(
    private val viewModel: ReportViewModel,
    private val request: ReportDomain.ShortsReportDomain
) {
    suspend fun run() {
        val type = viewModel.requestCreator.info.reportType
        val reason = viewModel.requestCreator.reason
        val param = ShortsReportParamDomain(
            videoSeq = request.shortsId
        )
        val api = viewModel.report.shortsReport
        // The shorts id is sent as videoSeq.
        api.api.send(
            ReportData.ShortsReportData(
                type = type,
                reason = reason,
                param = ShortsInput(videoSeq = request.shortsId)
            )
        )
        viewModel.emitResourceMessage()
    }
}
