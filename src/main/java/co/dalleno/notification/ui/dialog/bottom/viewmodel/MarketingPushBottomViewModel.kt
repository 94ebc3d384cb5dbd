/*
 * Turns on marketing notifications when the user accepts the bottom dialog, and reports success
 * through acceptState. It also records that the dialog was shown. Both calls run in viewModelScope
 * under one shared handler that only logs failures. A failed call therefore emits nothing and does
 * not crash the app.
 */
package co.dalleno.notification.ui.dialog.bottom.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.marketing.Refreshable
import app.notification.marketing.setShownNotificationDialog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import analytics.LogEvent
import app.analytics2.GripLogger
import notification.domain.NotificationSettings
import timber.log.Timber
import app.notification.usecase.TurnOnMarketingNotification

class MarketingPushBottomViewModel(
    private val turnOnMarketingNotification: TurnOnMarketingNotification,
    private val gripLogger: GripLogger,
    val notificationDialog: NotificationSettings
) : ViewModel(), Refreshable {

    /**
     * With one extra buffer slot and DROP_OLDEST, emit never suspends. There is no replay, so a
     * collector that subscribes later misses earlier values.
     */
    private val acceptEvent: MutableSharedFlow<Boolean> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val acceptState = acceptEvent.asSharedFlow()

    private val exceptionHandler = ExceptionHandler()
    override fun onAcceptButtonClicked() {
        gripLogger.logClick(LogEvent("my", "allow_marketing_push_popup", "allow_notification"))
        // The click is logged before the launch, so it is recorded even if enabling fails. true is
        // emitted only after turnOnMarketingNotification returns without throwing.
        viewModelScope.launch(exceptionHandler) {
            turnOnMarketingNotification()
            acceptEvent.emit(true)
        }
    }

    /** The dialog was shown: the stored settings keep it from showing again. */
    fun pushNotificationDialogShown() {
        // A failure here also goes only to the shared handler's log.
        viewModelScope.launch(exceptionHandler) { setShownNotificationDialog() }
    }

    private class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag("MarketingPushBottomViewModel")
            Timber.e(exception)
        }
    }
}
