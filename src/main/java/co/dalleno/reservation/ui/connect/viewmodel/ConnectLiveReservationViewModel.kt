/*
 * Loads the user's schedules once at creation and publishes them as the Done state, with a
 * preselected reservation, date and formatted time taken from the saved state; until then the
 * state stays Loading. The selection, time and confirm handlers act only on Done, so calls made
 * before loading finishes, or after a load that threw, are ignored. One-shot effects go out
 * through a separate shared flow: a toast when loading fails, and navigate-up either empty or
 * carrying the confirmed reservation.
 */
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.reservation.ConnectLiveReservation
import live.reservation.ReservationEffect
import live.reservation.ReservationState
import app.neterror.ErrorMessageConverter
import app.profile.usecase.GetScheduleList
import timber.log.Timber

class ConnectLiveReservationViewModel(
    private val context: Context,
    private val errorMessageConverter: ErrorMessageConverter,
    getUserSchedules: GetScheduleList,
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
    /**
     * Has no replay, so an effect emitted while nothing collects is lost; with one extra slot and
     * drop-oldest, tryEmit never fails, and a slow collector keeps only the newest pending effect.
     */
    val events: SharedFlow<ReservationEffect> = mutableEvents.asSharedFlow()

    private val userId = savedStateHandle.get<String>("userId") ?: ""
    private val reservationId = savedStateHandle.get<String>("reservationId")
    /**
     * Read lazily on first use; when no scheduled time was passed it is null, and so is the
     * initial selectedTimeText.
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
            mutableEvents.tryEmit(ReservationEffect.ShowToast(errorMessage.orEmpty()))
        }

        // If the schedule lookup throws, the handler runs instead of the emit below, so the state
        // stays Loading and every handler keeps returning early.
        viewModelScope.launch(coroutineExceptionHandler) {
            val userSchedules = getUserSchedules(userId)

            // 예약 시간을 "오전/오후 h:mm" 형태로 변환
            val time = contentScheduledTimeInMilliseconds.let { scheduledTime ->
                if (scheduledTime != null) {
                    // Calendar.getInstance uses the device's default time zone, so the hour and
                    // minute are local.
                    val calendar = Calendar.getInstance().apply {
                        timeInMillis = scheduledTime
                    }
                    // Worked cases: 0:07 gives "<am> 12:07", 12:30 gives "<pm> 12:30", 13:05 gives
                    // "<pm> 1:05".
                    val scheduledHour = calendar.get(Calendar.HOUR_OF_DAY)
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

            mutableState.emit(
                ReservationState.Done(
                    reservations = userSchedules,
                    selectedReservationId = reservationId,
                    selectedDateMillis = contentScheduledTimeInMilliseconds,
                    selectedTimeText = time,
                    referrerPageId = referrerPageId,
                )
            )
        }
    }

    fun onBackButtonClicked() {
        mutableEvents.tryEmit(ReservationEffect.NavigateUp(null))
    }

    /**
     * Formats a picked 12-hour time into the Done state; it does nothing while the state is not
     * Done.
     */
    fun onTimeSelected(isPm: Boolean, hour: Int, minute: Int) {
        val currentState = mutableState.value as? ReservationState.Done ?: return

        // The am/pm text comes from isPm alone and not from hour: isPm true, hour 7, minute 5
        // gives "<pm> 7:05".
        val amPmText = context.getString(if (isPm) R.string.reservation_connect_pm else R.string.reservation_connect_am)
        // Zero-padded to two digits, so minute 5 becomes "05".
        val minuteText = "%02d".format(minute)
        // 12-hour display: 0 becomes 12, hours outside 1..12 drop by 12
        val displayHour =
            if (hour == 0) {
                12
            } else if (1 > hour || hour >= 13) {
                hour - 12
            } else {
                hour
            }

        mutableState.update {
            currentState.copy(
                selectedTimeText = "$amPmText $displayHour:$minuteText"
            )
        }
    }

    /**
     * Toggles the selection: picking the already selected reservation clears both fields, any
     * other pick sets them.
     */
    fun onLiveReservationSelected(reservationId: String?, timeMillis: Long) {
        val currentState = mutableState.value as? ReservationState.Done ?: return

        // Both fields use the same comparison: with "a" selected, picking "a" gives null and null,
        // while picking "b" at 1000 gives "b" and 1000. A null pick while nothing is selected also
        // counts as a match, so it clears the date even though timeMillis was given.
        mutableState.update {
            currentState.copy(
                selectedDateMillis =
                    if (reservationId != currentState.selectedReservationId) timeMillis else null,
                selectedReservationId =
                    if (reservationId != currentState.selectedReservationId) reservationId else null
            )
        }
    }

    /**
     * Leaves with the chosen reservation, or with none when nothing usable was chosen.
     */
    fun onConfirmButtonClicked(reservationId: String?, timeMillis: Long?) {
        val currentState = mutableState.value as? ReservationState.Done ?: return

        // A matching reservation always supplies the time
        val reservation = currentState.reservations.find { it.reservationId == reservationId }
        val scheduledAt = if (reservation != null) reservation.scheduledAt else timeMillis

        // Sends a payload when there is a non-blank id or a non-null, non-zero time, otherwise
        // NavigateUp(null). The first argument is true when the id is null or blank: a null id
        // with time 1700 gives (true, null, 1700), while a blank id with time 0 sends null.
        mutableEvents.tryEmit(
            ReservationEffect.NavigateUp(
                if (reservationId.isNullOrBlank().not() || (scheduledAt != null && scheduledAt != 0L))
                    ConnectLiveReservation(
                        reservationId.isNullOrBlank(),
                        reservationId,
                        scheduledAt
                    )
                else null
            )
        )
    }
}
