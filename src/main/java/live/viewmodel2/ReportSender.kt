/*
 * Runs a report follow-up as a no-argument function, with the constructor setting the mode. The
 * first constructor (kind 0) stores a chat message, two ids and a list for a live view model;
 * invoking it may hide the message locally and then runs the after-report use case. The second
 * constructor (kind 1) stores a content id, a report type, a reported id and an optional number
 * for a content action view model; invoking it submits the report, shows a toast on success and
 * passes errors to the view model. Subscriptions are added to the view model's disposables, so
 * they end with it.
 */
package live.viewmodel2

import app.viewmodel2.BaseViewModel
import app.main.navigation.ContentActionViewModel
import app.model7.ChatMessage
import app.usecase.ContentReportUseCase
import app.usecase.executeUnit
import android.app.Application
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.domain.model.MessageType
import show.grip.domain.model.ReportType

class ReportSender : () -> Unit {
    val kind: Int
    val viewModel: BaseViewModel
    val payload: Any?
    val targetId: String?
    val reportedId: String?
    val extra: Any?

    constructor(
        viewModel: LiveViewModel,
        payload: ChatMessage,
        targetId: String?,
        reportedId: String?,
        extra: List<*>,
    ) {
        kind = 0
        this.viewModel = viewModel
        this.payload = payload
        this.targetId = targetId
        this.reportedId = reportedId
        this.extra = extra
    }

    constructor(
        viewModel: ContentActionViewModel,
        targetId: String?,
        payload: ReportType?,
        reportedId: String?,
        extra: Int?,
    ) {
        kind = 1
        this.viewModel = viewModel
        this.targetId = targetId
        this.payload = payload
        this.reportedId = reportedId
        this.extra = extra
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val liveViewModel = viewModel as LiveViewModel
                val message = payload as ChatMessage
                // Only normal messages that have text, a sender and a seq set can be hidden.
                val isNormalMessage = message.message != null && message.userId != null &&
                    message.type == MessageType.NORMAL && message.seq != null
                val userIdsToHide = extra as List<*>
                // The message is hidden when the reported id is in the list or equals the target
                // id. For example, a reportedId equal to targetId hides it even when the list is
                // empty.
                val shouldHideMessage = userIdsToHide.contains(reportedId) || reportedId == targetId
                if (isNormalMessage && shouldHideMessage) {
                    liveViewModel.hiddenMessageRelay.accept(message)
                }
                // This runs whether or not the message was hidden.
                liveViewModel.afterReportUseCase.executeUnit()
                    .subscribe()
                    .addTo(liveViewModel.disposables)
            }
            else -> {
                val contentViewModel = viewModel as ContentActionViewModel
                val reporting = contentViewModel.reportContent(
                    ContentReportUseCase.ContentReportParam2(
                        targetId as String,
                        payload as ReportType,
                        reportedId,
                        extra as Int?,
                    ),
                )
                // R8's ActionRunnable case 2 and RecommendFunctionRef case 5 (both out), as plain lambdas.
                val onComplete = Action {
                    contentViewModel.commonBrabeLia.showMiddleToast(
                        contentViewModel.getApplication<Application>().getString(2132017739),
                    )
                }
                val onError = contentViewModel::handleError
                reporting
                    .subscribe(onComplete) { onError(it) }
                    .addTo(contentViewModel.disposables)
            }
        }
    }
}
