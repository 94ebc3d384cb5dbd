/*
 * Adapts a two-argument report callback into a login-gated report. It casts the report type and
 * the description, wraps them with the content id and count in a ReportSender, and passes that to
 * runWithLogin.
 */
package app.main.navigation

import live.viewmodel2.ReportSender
import show.grip.domain.model.ReportType

class ReportContentInvoker(
    val viewModel: ContentActionViewModel,
    val contentId: String,
    val count: Int?
) : (Any?, Any?) -> Any {
    override fun invoke(reportType: Any?, description: Any?): Any {
        viewModel.runWithLogin(
            ReportSender(
                viewModel,
                contentId,
                reportType as ReportType,
                description as String?,
                count
            )
        )
        // The report runs later, only once login is confirmed, so Unit is returned at once and
        // carries no result of the report.
        return Unit
    }
}
