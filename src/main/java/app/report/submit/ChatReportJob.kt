/*
 * Submits one chat report: run takes the report type and reason from the view model's request
 * creator, sends them with the request's chat fields through the chat report API, then has the
 * view model emit its resource message.
 */
package app.report.submit

import app.model5.ReportDomain
import app.report.ReportData
import report.domain.ChatReportParamDomain
import co.dalleno.report.ui.viewmodel.ReportViewModel

class ChatReportJob(
    private val viewModel: ReportViewModel,
    private val request: ReportDomain.ChatReportDomain
) {
    suspend fun run() {
        val type = viewModel.requestCreator
            .info
            .reportType

        val reason = viewModel.requestCreator
            .reason

        // This param value is the one carried by the report data sent below.
        val param = ChatReportParamDomain(
            liveId = request.liveId,
            userId = request.userId,
            message = request.message,
            chatAt = request.chatAt,
            chatSeq = request.chatSeq
        )
        val api = viewModel.report.chatReport
        api.api.send(
            ReportData.ChatReportData(
                reportType = type,
                reason = reason,
                param = param
            )
        )
        // Reached only after send returns; if send throws, no message is emitted.
        viewModel.emitResourceMessage()
    }
}
