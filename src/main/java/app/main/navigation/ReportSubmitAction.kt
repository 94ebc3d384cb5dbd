/*
 * Submits one report for targetId through the owner's reportReview use case. Completion and errors
 * go to handlers built on the owner, and the subscription joins owner.disposables, so it ends when
 * they are disposed.
 */
package app.main.navigation

import app.reportactions.ReportCompletedAction
import app.reporterrors.ReportErrorHandler
import app.usecase.ReviewReportUseCase
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.functions.Consumer
import show.grip.domain.model.ReportType

internal class ReportSubmitAction(
    private val owner: ReviewActionViewModel,
    private val targetId: Long,
    private val reportType: ReportType,
    private val content: String
) : () -> Unit {
    override fun invoke() {
        val subscription = owner.reportReview.execute(
            ReviewReportUseCase.Param(targetId, reportType, content)
        )
            .subscribe(
                ReportCompletedAction(owner, 1),
                Consumer(ReportErrorHandler(owner, 26))
            )
        subscription.addTo(owner.disposables)
    }
}
