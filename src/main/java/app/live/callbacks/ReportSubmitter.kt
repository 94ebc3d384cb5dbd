/*
 * Submits a live report. The two invocation arguments supply the report type and an optional
 * reason, and the constructor fields fill the rest of ReportParam. The resulting Completable is
 * run with completion and error handlers that both call back into the fragment's view model.
 */
package app.live.callbacks

import consumers.ConsumerDispatcher
import app.ui.callbacks.RunnableAction
import app.bridge2.HandlerFunctionAdapter
import show.grip.domain.model.ReportType
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import app.usecase.LiveReportUseCase

// Sends a live report with the chosen type and reason.
class ReportSubmitter(
    @JvmField val fragment: LiveFragment,
    @JvmField val liveId: String,
    @JvmField val userId: String,
    @JvmField val message: String,
    @JvmField val sessionTime: Long,
    @JvmField val extraId: Long?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(reportTypeArg: Any?, reasonArg: Any?): Any? {
        val reportType = reportTypeArg as ReportType
        // Reason may be null, but reportType must be a ReportType or the cast throws.
        val reason = reasonArg as String?
        val viewModel = fragment.viewModel
        val report: io.reactivex.rxjava3.core.Completable = viewModel.reportUseCase.execute(
            LiveReportUseCase.ReportParam(liveId, userId, message, reportType, reason, sessionTime, extraId)
        )
        val onComplete = RunnableAction(viewModel, 1)
        val onError = ConsumerDispatcher(21, HandlerFunctionAdapter(viewModel))
        val observer = Ty.i_2(onError, onComplete)
        report.a(observer)
        // The observer is added to viewModel.disposables alongside the view model's other
        // subscriptions.
        jz.a_2.a(observer, viewModel.disposables)
        return Unit
    }
}
