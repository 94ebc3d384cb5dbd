/*
 * Holds the home tab state for one profile, keyed by the userId read from SavedStateHandle. On
 * construction it starts three collectors in viewModelScope. The first pairs the latest home value
 * placed in reservationTrigger with that user's subscribed reservation ids, mirrors the ids into a
 * local set and passes both to ObserveProfileHomeCoroutine. The other two keep the analytics
 * logger's follow and own-store flags current. onRefreshed empties the local id set and runs
 * LoadProfileHomeCoroutine under a handler that logs any failure and emits a toast event.
 */
package co.dalleno.profile.ui.home.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.GripLogger
import app.home.LoadProfileHomeCoroutine
import app.home.ObserveProfileHomeCoroutine
import app.hometab.log.HomeTabLogType
import app.hometab.log.HomeTabLogger
import app.neterror.ErrorMessageConverter
import app.profile.event.ProfileNavigationEvent
import app.usecase.FollowedUsersUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ReservationPush
import app.usecase.ReservationPushHolder
import app.usecase.ReservationPushUseCase2
import app.user3.MyUserManager
import base.BaseViewModel
import co.dalleno.profile.ui.home.model.HomeTabState
import java.util.Collections
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import profile.home.domain.ProfileHomeDomain
import profile3.ProfileUseCases
import timber.log.Timber

class HomeTabViewModel(
    internal val profile: ProfileUseCases,
    user: MyUserManager,
    private val isLoggedIn: LoginStatusUseCase,
    isFollowing: FollowedUsersUseCase,
    private val subscribeReservationPush: ReservationPush,
    private val unsubscribeReservationPush: ReservationPushUseCase2,
    getSubscribedReservationIds: ReservationPushHolder,
    private val errorMessageConverter: ErrorMessageConverter,
    private val logger: GripLogger,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    private val exceptionHandler = ExceptionHandler()
    /**
     * Falls back to an empty string when the argument is absent; the same id keys the reservation
     * lookup, the follow lookup and the analytics logger.
     */
    internal val userId: String = savedStateHandle.get<String>("userId") ?: ""
    // 값이 설정되기 전까지는 예약 ID 구독 결과를 반영하지 않음
    internal val reservationTrigger = MutableStateFlow<ProfileHomeDomain?>(null)
    /**
     * Starts in LoadingState and is internal and mutable, while profileStateFlow is the read-only
     * view that collectors observe.
     */
    internal val profileState = MutableStateFlow<HomeTabState>(HomeTabState.LoadingState)
    internal val profileStateFlow = profileState.asStateFlow()
    /**
     * One extra slot with DROP_OLDEST means tryEmit always succeeds without suspending: a newer
     * event replaces an unconsumed older one, and events emitted while nothing collects are lost.
     */
    private val eventChannel = MutableSharedFlow<ProfileNavigationEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    internal val events = eventChannel.asSharedFlow()
    /**
     * Its isReserved and isMyStore flags are changed only by the init collectors below, so logs
     * built before those emit carry the logger's initial values.
     */
    internal val analyticsLogger = HomeTabLogger(userId)

    /**
     * Local copy of the latest subscribed ids, written both by onRefreshed and by the combine
     * collector in init.
     */
    private val subscribedReservationIds = Collections.synchronizedSet(mutableSetOf<String>())

    init {
        // combine emits only once both sides have a value, then again whenever either changes, so
        // a new home or a changed id set each trigger a fresh observe call.
        reservationTrigger.filterNotNull().combine(getSubscribedReservationIds(userId)) { home, bookingIds ->
            subscribedReservationIds.clear()
            subscribedReservationIds.addAll(bookingIds)
            ObserveProfileHomeCoroutine(this)(home, bookingIds)
        }.launchIn(viewModelScope)

        isFollowing(userId)
            .asFlow()
            .onEach { isFollowed ->
                analyticsLogger.isReserved = isFollowed == true
            }.launchIn(viewModelScope)

        user.getMyUser().onEach {
            // When there is no current user, the null id never equals userId, so the flag is
            // false.
            analyticsLogger.isMyStore = it?.userId?.toString() == userId
        }.launchIn(viewModelScope)
    }

    fun logEvent(logType: HomeTabLogType) {
        // The log reflects whatever flag values the collectors last set at the moment of the
        // click.
        analyticsLogger.buildLog(logType).also { analyticsLog ->
            logger.logClick(analyticsLog)
        }
    }

    override fun onRefreshed() {
        // Cleared synchronously before the freshly loaded home is set as the trigger, so stale ids
        // are dropped before the new home state is built.
        subscribedReservationIds.clear()
        // Any exception thrown by the load goes to exceptionHandler rather than crashing the
        // scope.
        viewModelScope.launch(exceptionHandler) {
            LoadProfileHomeCoroutine(this@HomeTabViewModel)()
        }
    }

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag("HomeTabViewModel")
            Timber.e(exception)
            // A null error message becomes empty toast text.
            eventChannel.tryEmit(ProfileNavigationEvent.ShowPrimaryToast(errorMessageConverter.getErrorMessage(exception).orEmpty()))
        }
    }
}
