/*
 * Submits one story report: run reads the type and reason from the view model's request creator,
 * sends them with the story id through the story report API, then has the view model emit its
 * resource message.
 */
package app.report.submit

import app.model5.ReportDomain
import app.report.ReportData
import report.domain.StoryReportParamDomain
import co.dalleno.report.ui.viewmodel.ReportViewModel
import report.input.StoryInput

class StoryReportJob(
    private val viewModel: ReportViewModel,
    private val request: ReportDomain.StoryReportDomain
) {
    suspend fun run() {
        val type = viewModel.requestCreator.info.reportType
        val reason = viewModel.requestCreator.reason
        val param = StoryReportParamDomain(
            storySeq = request.storyId
        )
        val api = viewModel.report.storyReport
        // The story id is sent as storySeq.
        api.api.send(
            ReportData.StoryReportData(
                type = type,
                reason = reason,
                param = StoryInput(
                    storySeq = request.storyId
                )
            )
        )
        viewModel.emitResourceMessage()
    }
}
