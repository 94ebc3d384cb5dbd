package co.dalleno.reservation.ui.connect.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.dalleno.reservation.R
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import live.reservation.ReservationEffect
import live.reservation.ReservationState
import app.neterror.ErrorMessageConverter
import app.profile.nav.ProfileDependencies
import timber.log.Timber

class ConnectLiveReservationViewModel(
    private val context: Context,
    private val errorMessageConverter: ErrorMessageConverter,
    profile: ProfileDependencies,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // Live Reservation 상태를 관리할 ReservationState의 StateFlow 선언
    private val mutableState = MutableStateFlow<ReservationState>(ReservationState.Loading)
    val state: StateFlow<ReservationState> = mutableState.asStateFlow()

    // View SideEffect 처리를 위한 이벤트 SharedFlow 선언
    private val mutableEvents = MutableSharedFlow<ReservationEffect>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events: SharedFlow<ReservationEffect> = mutableEvents.asSharedFlow()

    /**
     * A missing userId becomes an empty string rather than null before it is passed to
     * getUserSchedules.
     */
    private val userId = savedStateHandle.get<String>("userId") ?: ""
    private val reservationId = savedStateHandle.get<String>("reservationId")
    /**
     * Lazy, so the saved value is read on first use inside the coroutine; null means no time, and
     * then time is null too.
     */
    private val contentScheduledTimeInMilliseconds: Long? by lazy {
        savedStateHandle.get<Long>("contentScheduledTimeInMilliseconds")
    }
    private val referrerPageId = savedStateHandle.get<String>("referrerPageId") ?: ""

    init {
        // 예외 발생 시 로그를 남기고 에러 메시지를 토스트 이벤트로 방출
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.tag("ConnectLiveReservation").e(throwable)
            val errorMessage = errorMessageConverter.getErrorMessage(throwable)
            // tryEmit never suspends; with one extra buffer slot and DROP_OLDEST, an unread older
            // effect is replaced instead of this toast being lost.
            mutableEvents.tryEmit(ReservationEffect.ShowToast(errorMessage))
        }

        // A failure in getUserSchedules or the formatting goes to the handler, so state stays
        // Loading and only a toast is emitted.
        viewModelScope.launch(coroutineExceptionHandler) {
            val userSchedules = profile.getUserSchedules(userId)

            // 예약 시간을 "오전/오후 h:mm" 형태로 변환
            val time = contentScheduledTimeInMilliseconds.let { scheduledTime ->
                if (scheduledTime != null) {
                    val calendar = Calendar.getInstance().apply {
                        timeInMillis = scheduledTime
                    }
                    // HOUR_OF_DAY runs 0..23 in the default time zone; it is mapped to a 12-hour
                    // label, e.g. 0:30 gives am 12:30, 12:00 gives pm 12:00, 13:05 gives pm 1:05.
                    val scheduledHour = calendar.get(Calendar.HOUR_OF_DAY)
                    // Minutes are zero-padded to two digits, so 7 minutes reads as "07".
                    val scheduledMinutes = String.format("%02d", calendar.get(Calendar.MINUTE))
                    val amOrPm =
                        if (scheduledHour >= 12) R.string.reservation_connect_pm else R.string.reservation_connect_am
                    "${context.getString(amOrPm)} ${
                        if (scheduledHour == 0) {
                            12
                        } else if (1 <= scheduledHour && scheduledHour < 13) {
                            scheduledHour
                        } else {
                            scheduledHour - 12
                        }
                    }:$scheduledMinutes"
                } else null
            }

            // Loaded is emitted once, after the schedules are fetched and the time string is
            // built.
            mutableState.emit(
                ReservationState.Loaded(
                    contentScheduledTimeInMilliseconds,
                    reservationId,
                    time,
                    referrerPageId,
                    userSchedules,
                )
            )
        }
    }
}
