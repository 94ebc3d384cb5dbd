/*
 * Backs the dialog that asks the user to allow marketing push notifications. Each button handler
 * first logs a click, using the chosen shopping type id as the common id, then launches a
 * coroutine in viewModelScope. Accept turns the marketing notification on before signalling, while
 * cancel signals at once. Signals go out as one-shot Unit events on two shared flows that the
 * dialog collects. Every launched coroutine uses the same handler, so a failure is logged instead
 * of crashing the app.
 */
package co.dalleno.notification.ui.dialog.survey.viewmodel

import analytics.AnalyticsEvent
import analytics.LogEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.analytics2.GripLogger
import app.notification.usecase.TurnOnMarketingNotification
import notification.domain.NotificationSettings
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MarketingPushSurveyViewModel(
    private val turnOnMarketingNotification: TurnOnMarketingNotification,
    private val gripLogger: GripLogger,
    private val notificationDialog: NotificationSettings
) : ViewModel() {

    /**
     * There is no replay and a one-slot buffer that drops the oldest value, so emit never
     * suspends. An event emitted while nothing is collecting is lost and is not delivered to a
     * later collector.
     */
    private val _acceptEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val _cancelEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val acceptEventsFlow: SharedFlow<Unit> = _acceptEvents.asSharedFlow()
    val cancelEventsFlow: SharedFlow<Unit> = _cancelEvents.asSharedFlow()

    /**
     * It is built with the CoroutineExceptionHandler companion key, so coroutines launched with it
     * use it as their exception handler.
     */
    private val exceptionHandler = ErrorLoggingHandler(CoroutineExceptionHandler)

    // The dialog collects these as its accept and cancel events.
    val acceptEvent: SharedFlow<Unit> get() = acceptEventsFlow
    val cancelEvent: SharedFlow<Unit> get() = cancelEventsFlow

    /** The dialog is shown: the marketing popup is not shown again. */
    fun onClick() {
        viewModelScope.launch(exceptionHandler) { notificationDialog.updateShowMarketingPopup(false) }
    }

    fun onCancelButtonClicked(selectedShoppingTypeId: String) {
        gripLogger.logClick(
            LogEvent(
                page = "home",
                section = "allow_marketing_push_popup",
                item = "cancel",
                eventLog = AnalyticsEvent(
                    commonId = selectedShoppingTypeId
                )
            )
        )
        viewModelScope.launch(exceptionHandler) {
            _cancelEvents.emit(Unit)
        }
    }

    fun onAcceptButtonClicked(selectedShoppingTypeId: String) {
        gripLogger.logClick(
            LogEvent(
                page = "home",
                section = "allow_marketing_push_popup",
                item = "allow_notification",
                eventLog = AnalyticsEvent(
                    commonId = selectedShoppingTypeId
                )
            )
        )
        // The steps run in order: the accept event goes out only after turnOnMarketingNotification
        // returns. If that call throws, the handler logs the error and the dialog gets no accept
        // event, although the click was already logged above.
        viewModelScope.launch(exceptionHandler) {
            turnOnMarketingNotification()
            _acceptEvents.emit(Unit)
        }
    }

    // Logs failures of the view model's coroutines under the view model's tag.
    class ErrorLoggingHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag("MarketingPushSurveyViewModel")
            Timber.e(exception)
        }
    }
}
