/*
 * Submits one review report: run reads the type and reason from the view model's request creator,
 * sends them with the review's sequence number through the review report API, then has the view
 * model emit its resource message.
 */
package app.report.submit

import app.model5.ReportDomain
import app.report.ReportData
import report.domain.ReviewReportParamDomain
import co.dalleno.report.ui.viewmodel.ReportViewModel
import report.input.ReviewInput

class ReviewReportJob(
    private val viewModel: ReportViewModel,
    private val request: ReportDomain.ReviewReportDomain
) {
    suspend fun run() {
        val type = viewModel.requestCreator.info.reportType
        val reason = viewModel.requestCreator.reason
        val param = ReviewReportParamDomain(
            reviewSeq = request.reviewSeq
        )
        val api = viewModel.report.reviewReport
        api.api.send(
            ReportData.ReviewReportData(
                type = type,
                reason = reason,
                param = ReviewInput(
                    reviewSeq = request.reviewSeq
                )
            )
        )
        // Runs only after send returns without throwing.
        viewModel.emitResourceMessage()
    }
}
