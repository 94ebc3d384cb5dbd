/*
 * Loads an existing short's stored details into an editable UI state, lets the screen change text,
 * products and reservation, and saves the result back through the shorts controller. The init
 * block fills uiState once from getSylaLinInfo, and the setters and screen callbacks then replace
 * single fields through atomic update calls. One-off actions such as toasts and navigation go out
 * through the events shared flow rather than the state. Upload reads one snapshot of the state,
 * checks the description and reservation time, optionally validates a new reservation, then calls
 * editShorts and emits NavigateUp. Failures in any of these coroutines reach ExceptionHandler,
 * which logs them and turns them into a toast.
 */
package co.dalleno.shorts.ui.edit.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.dalleno.shorts.R
import app.convert.TagParser as TagConverter
import app.convert.orZero as millis
import app.feed.argument.ArgumentStore
import app.model5.ProductSelectionDomain
import app.neterror.ErrorMessageConverter
import app.shorts2.ShortsController
import shortsinfo.SylaLinInfo
import app.user3.MyUserManager
import sylalin.LiveReservationEvent
import sylalin.SylaLinUiState
import timber.log.Timber as Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.callbacks7.StreamCallbacks as ShortsEditActions
import reservation.ReservationValidator
import live.reservation.ConnectLiveReservation

class SylaLinViewModel(
    private val context: Context,
    private val shorts: ShortsController,
    private val user: MyUserManager,
    private val errorMessageConverter: ErrorMessageConverter,
    val navigationArgument: ArgumentStore,
    private val reservation: ReservationValidator,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ShortsEditActions {

    /**
     * Holds the last value returned by getReservationTime; nothing else in this class reads or
     * writes it.
     */
    internal var reservationTime: Long? = null

    private val uiState = MutableStateFlow(SylaLinUiState())
    val state = uiState.asStateFlow()

    /**
     * With no replay, an event emitted while nobody collects is lost. The extra slot with
     * DROP_OLDEST means tryEmit never suspends or fails, so a slow collector only loses the older
     * of two pending events.
     */
    private val events = MutableSharedFlow<LiveReservationEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow = events.asSharedFlow()

    private val shortsId: String
    private val exceptionHandler = ExceptionHandler()

    init {
        // A missing "shortsId" argument becomes an empty string rather than failing construction,
        // so the load and the later edit call both run with that empty id.
        shortsId = savedStateHandle["shortsId"] ?: ""

        // The load runs asynchronously, so the user may edit fields before it finishes; the update
        // then overwrites the loaded fields, including any typed text. Tags are joined with
        // spaces, for example ["a","b"] becomes "a b", which the upload later splits again with
        // parseTags.
        viewModelScope.launch(exceptionHandler) {
            val history = shorts.getSylaLinInfo(shortsId = shortsId)
            uiState.update { state ->
                state.copy(
                    thumbnailUrl = history.coverUrl,
                    originDuration = history.duration,
                    selectedProductIds = history.productIdList,
                    descText = history.description,
                    tagText = history.tagList.joinToString(" "),
                    selectedReservationId = history.reservation?.reservationId,
                    selectedReservationStartTime = history.reservation?.scheduledAt
                )
            }
        }
    }

    override fun setTagText(text: String) {
        uiState.update { currentState ->
            currentState.copy(tagText = text)
        }
    }

    override fun setDescText(text: String) {
        uiState.update { currentState ->
            currentState.copy(descText = text)
        }
    }

    override fun onSelectReservationItemClicked() {
        viewModelScope.launch(exceptionHandler) {
            // If no user is signed in, the coroutine stops quietly, with no navigation and no
            // toast.
            val myUser = user.getMyUser().first() ?: return@launch

            val reservationId = uiState.value.selectedReservationId
            val reservationStartTime = uiState.value.selectedReservationStartTime.millis()
            val userId = myUser.userId
            events.tryEmit(
                LiveReservationEvent.NavigateToConnectLiveReservation(
                    userId = userId,
                    reservationId = reservationId,
                    reservationStartTime = reservationStartTime
                )
            )
        }
    }

    /**
     * Saves the current product selection in the navigation argument store and returns the Long id
     * that setProductSelection gives back, also keeping it in reservationTime.
     */
    override fun getReservationTime(): Long {
        val selectedProductIds = uiState.value.selectedProductIds
        val productSelection = ProductSelectionDomain(
            selectedProductIds = selectedProductIds,
            forSale = true
        )
        // forSale is always true for selections made from this screen.
        val reservationTimeId = navigationArgument.setProductSelection(productSelection)
        reservationTime = reservationTimeId
        return reservationTimeId
    }

    /** Applies the products the selection screen stored (the fragment reads them on resume). */
    fun setSelectedProductIds(selectedProductIds: List<String>) {
        uiState.update { it.copy(selectedProductIds = selectedProductIds) }
    }

    /** Applies the reservation picked on the live reservation screen; the other fields stay as they are. */
    fun setSelectedReservation(reservation: ConnectLiveReservation) {
        uiState.update {
            it.copy(
                selectedReservationId = reservation.reservationId,
                selectedReservationStartTime = reservation.reservationStartTimeMillis
            )
        }
    }

    /**
     * The checks run in order and each failure emits a toast and stops, so editShorts is reached
     * only with a non-blank description and no past start time.
     */
    override fun onUploadButtonClicked() {
        viewModelScope.launch(exceptionHandler) {
            val currentState = uiState.value

            if (currentState.descText.isBlank()) {
                val msg = context.getString(R.string.common_empty_description_guide)
                events.tryEmit(LiveReservationEvent.ShowToast(msg))
                return@launch
            }

            val reservationId = currentState.selectedReservationId
            val reservationStartTime = currentState.selectedReservationStartTime

            // A reservation counts as present if either its id or its start time is set; for
            // example, an id with a null start time still goes through the past-time check below.
            val hasFeedReservation = reservationId != null || reservationStartTime != null
            if (hasFeedReservation && uiState.value.selectedReservationStartTime.millis() < System.currentTimeMillis()) {
                val msg = context.getString(R.string.live_reservation_error_old_time_error)
                events.tryEmit(LiveReservationEvent.ShowToast(msg))
                return@launch
            }

            // A start time without a reservation id still has to be reserved first
            if (hasFeedReservation && reservationId.isNullOrBlank()) {
                reservation.validateReservation(reservationStartTime.millis())
            }

            val description = currentState.descText
            val tagList = TagConverter.parseTags(currentState.tagText)
            val productIds = currentState.selectedProductIds.toList()
            // Auto reservation is requested only for a start time with no usable id. For example,
            // id null with a start time gives true, while id "r1" gives false whatever the time.
            val isAutoReservationEnabled = reservationId.isNullOrBlank() && reservationStartTime != null
            shorts.editShorts(
                shortsId = shortsId,
                shortsInfo = SylaLinInfo(
                    description = description,
                    tagList = tagList,
                    productIdList = productIds,
                    reservationId = reservationId,
                    isAutoReservationEnabled = isAutoReservationEnabled,
                    reservationStartTime = reservationStartTime
                )
            )
            // NavigateUp is emitted only after editShorts returns without throwing.
            events.tryEmit(LiveReservationEvent.NavigateUp)
        }
    }

    // Logs coroutine failures and shows them to the user as a toast
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * The error message comes from errorMessageConverter, and the toast event is emitted in
         * the same way as the normal events.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.tag("SylaLinViewModel").e(exception)
            val errorMessage = errorMessageConverter.getErrorMessage(exception)
            events.tryEmit(LiveReservationEvent.ShowToast(errorMessage))
        }
    }

}
