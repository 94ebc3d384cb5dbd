/*
 * Submits one story comment report: run reads the type and reason from the view model's request
 * creator, sends them with the story id and comment sequence number through the story comment API,
 * then has the view model emit its resource message.
 */
package app.report.submit

import app.model5.ReportDomain
import app.report.ReportData
import report.domain.StoryCommentReportParamDomain
import co.dalleno.report.ui.viewmodel.ReportViewModel
import report.input.StoryCommentInput

class StoryCommentReportJob(
    private val viewModel: ReportViewModel,
    private val request: ReportDomain.StoryCommentReportDomain
) {
    suspend fun run() {
        val type = viewModel.requestCreator.info.reportType
        val reason = viewModel.requestCreator.reason
        val param = StoryCommentReportParamDomain(
            storyId = request.storyId,
            commentSeq = request.storyCommentSeq
        )
        val api = viewModel.report.storyCommentReport
        // The sent input passes storyCommentSeq as commentSeq.
        api.api.send(
            ReportData.StoryCommentReportData(
                type = type,
                reason = reason,
                param = StoryCommentInput(
                    storyId = request.storyId,
                    commentSeq = request.storyCommentSeq
                )
            )
        )
        // Skipped if send throws.
        viewModel.emitResourceMessage()
    }
}
