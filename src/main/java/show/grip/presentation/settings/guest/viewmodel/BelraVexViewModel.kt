/*
 * View model for a settings screen that exposes screen state through uiState and one-shot actions
 * (navigation, error toasts) through events. The click callbacks from BelraVexEventReceiver each
 * launch a coroutine in viewModelScope with the ExceptionHandler element, so a failure becomes a
 * ShowErrorToast event rather than escaping. The user type is requested once, when the view model
 * is built, and each later notification-settings click awaits that same result. refresh and
 * fetchData pass the view model itself to helper classes that do the loading.
 */
package show.grip.presentation.settings.guest.viewmodel

import notify.settings.MarketingPushSurveyPresenter
import app.autoplay.AutoPlayOnData
import device.DeviceInfo
import app.badge.BadgeKind
import servicecode.ChangeServiceCodeUseCase
import servicecode.GetServiceCode
import android.content.Context
import app.usecase.UserInfoFlowUseCase
import app.usecase.UserNameUseCase
import app.usecase.executeUnitAsFlow
import co.dalleno.common.type.UserType
import guest.settings.coroutines.OnRefreshCoroutine
import guest.settings.coroutines.OnViewCreatedCoroutine
import settingsevents.BelraVexEventReceiver
import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx3.await
import notification.settings3.NotificationSettingsAction
import notification.settings3.NotificationViewState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class BelraVexViewModel(
    context: Context,
    private val changeServiceCode: ChangeServiceCodeUseCase,
    val device: DeviceInfo,
    val getAuthUserId: UserNameUseCase,
    private val getAuthUser: UserInfoFlowUseCase,
    private val getServiceCode: GetServiceCode,
    val autoPlayOnData: AutoPlayOnData
) : ViewModel(), BelraVexEventReceiver {

    /**
     * Starts as Loading; uiState is a read-only view of this same flow.
     */
    val stateSource: MutableStateFlow<NotificationViewState> =
        MutableStateFlow(NotificationViewState.Loading)

    val uiState: StateFlow<NotificationViewState> = stateSource.asStateFlow()

    /**
     * With no replay and a one-slot buffer that drops the oldest, emit never suspends and tryEmit
     * always succeeds. An action emitted while nothing collects events is lost. If a collector
     * falls behind by two actions, it gets only the newer one.
     */
    private val eventChannel: MutableSharedFlow<NotificationSettingsAction> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val events: SharedFlow<NotificationSettingsAction> = eventChannel.asSharedFlow()

    val contextHelper = MarketingPushSurveyPresenter(context)

    /**
     * Starts at construction, not on first click. It takes the first value the user-info flow
     * emits. Every later await returns that cached type, or rethrows its failure.
     */
    private val userType: Deferred<UserType> = viewModelScope.async {
        val authUser = getAuthUser.executeUnitAsFlow().awaitFirst()
        authUser.userType
    }

    /**
     * Steps run in order: read the current badge kind, pass it to changeServiceCode, and wait for
     * that to complete. Only then is the back stack cleared. If either step throws, the handler
     * emits a toast and no clear action is sent.
     */
    override fun onChangeServiceClicked() {
        viewModelScope.launch(scope) {
            val badgeKind: BadgeKind = getServiceCode().awaitFirst()
            changeServiceCode(
                badgeKind
            ).await()
            eventChannel.emit(NotificationSettingsAction.ClearNavGraphBackStack)
        }
    }

    override fun onAutoPlayToggled() {
        viewModelScope.launch(scope) {
            autoPlayOnData.toggleAutoPlayOnData.invoke()
        }
    }

    override fun onNotificationSettingsClicked() {
        // Launched with the error handler, so a failure awaiting the user type is turned into a
        // toast event.
        viewModelScope.launch(scope) {
            val type = userType.await()
            eventChannel.emit(NotificationSettingsAction.NavigateToNotificationSettings(type))
        }
    }

    // Logs failures of launched work and reports them as an error event.
    private val scope by lazy { ExceptionHandler(this) }

    /**
     * Registers under the CoroutineExceptionHandler key, so passing it to launch installs it as
     * that coroutine's handler. It only sees uncaught failures of launched coroutines; the async
     * above keeps its failure in the Deferred instead.
     */
    private class ExceptionHandler(private val model: BelraVexViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag("BelraVexViewModel").e(exception)
            // tryEmit is used because this callback cannot suspend; with the drop-oldest buffer it
            // never fails.
            model.eventChannel.tryEmit(NotificationSettingsAction.ShowErrorToast(exception))
        }
    }

    // Re-reads the notification flag into a loaded state (the screen calls it on every resume).
    fun refresh() {
        viewModelScope.launch {
            OnRefreshCoroutine(this@BelraVexViewModel).run()
        }
    }

    // Starts collecting auto-play and user id into the screen state.
    fun fetchData() {
        OnViewCreatedCoroutine(this).run()
    }
}
