/*
 * Backs the reservation selection screen: screen state lives in a state flow and one-shot
 * navigation and toast requests go through a shared flow. Loading starts as soon as the ViewModel
 * is built. Row taps rewrite the list so that at most one reservation is selected. Confirming
 * writes the choice to the argument store under navId and then asks to navigate up.
 */
package co.dalleno.reservation.ui.selection.viewmodel

import app.analytics2.GripLogger as AnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.argument.ArgumentStore
import app.domain.ScheduleDomain
import app.neterror.ErrorMessageConverter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import app.model5.ReservationSelectionDomain
import profile.ProfileManager
import app.reservation.NavigationEvent
import app.reservation.ReservationListItem
import app.reservation.ReservationPresentation
import app.reservation.ReservationSelectionUiState
import app.reservation.selection.LoadReservationCoroutine
import selection.ReservationSelectionActions
import analytics.LogEvent
import app.user3.MyUserManager

/**
 * 予約選択画面の ViewModel
 */
class ReservationSelectionViewModel(
    // Data Access
    val profile: ProfileManager,
    val user: MyUserManager,

    // Utilities
    private val errorMessageConverter: ErrorMessageConverter,
    // Argument Store
    private val navigationArgument: ArgumentStore,
    private val logger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ReservationSelectionActions {

    /**
     * The mutable flow is internal, so code in this module holding the ViewModel, such as the
     * loader given in init, can write state; screens read uiState.
     */
    internal val _uiStateFlow = MutableStateFlow(ReservationSelectionUiState())
    internal val uiStateFlow get() = _uiStateFlow
    val uiState: StateFlow<ReservationSelectionUiState> = _uiStateFlow.asStateFlow()

    /**
     * With a slow collector at most one event waits and a newer one replaces it, so tryEmit never
     * fails; with no collector, events are dropped.
     */
    private val events = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventFlow = events.asSharedFlow()

    /**
     * Falls back to 0 when the key is absent; the same id keys argument store reads, writes and
     * the create-reservation navigation.
     */
    private val navId: Long = savedStateHandle.get<Long>("navId") ?: 0L
    /**
     * The store is only read when this value is first accessed, not at construction.
     */
    val lazyDelegate = lazy { navigationArgument.getReservationSelection(navId) }
    init {
        // Loading failures are shown as a message and logged
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            events.tryEmit(NavigationEvent.ShowToast(errorMessageConverter.getErrorMessage(exception)))
            // Timber applies this tag only to the next log call, so it must stay directly before
            // Timber.e.
            Timber.tag("ReservationSelectionViewModel")
            Timber.e(exception)
        }
        viewModelScope.launch(exceptionHandler) {
            LoadReservationCoroutine(this@ReservationSelectionViewModel)()
        }
    }
    override fun onSelectionConfirmed() {
        viewModelScope.launch {
            // Takes the first selected row, or null when nothing is selected, in which case both
            // stored fields are null.
            val selectedReservation = _uiStateFlow.value.reservationListItems
                .filterIsInstance<ReservationListItem.Item>()
                .map { it.reservation }
                .find { it.isSelected }
            navigationArgument.setReservationSelection(
                navId,
                ReservationSelectionDomain(
                    selectedReservation?.reservationId,
                    selectedReservation?.reservation?.scheduledAt
                )
            )
        }
        // Emitted right after launch, without waiting for the store write to finish.
        events.tryEmit(NavigationEvent.NavigationUp)
    }

    override fun toggleReservation(reservationId: String) {
        _uiStateFlow.update {
            it.copy(reservationListItems = selectReservation(reservationId, it.reservationListItems))
        }
    }

    override fun onTopAddClicked() {
        events.tryEmit(NavigationEvent.NavigateCreateReservation(navId))
        logger.logClick(
            LogEvent(
                "schedule_list", "top", "plus", null,
            )
        )
    }

    override fun onCreateScheduleClicked() {
        // Same navigation as the top button; only the logged location differs.
        events.tryEmit(NavigationEvent.NavigateCreateReservation(navId))
        logger.logClick(
            LogEvent(
                "schedule_list", "body", "create_schedule", null
            )
        )
    }


    // ==========================================
    // Helpers
    // ==========================================

    companion object {
        // Header row followed by one unselected row per schedule
        fun buildItems(schedules: List<ScheduleDomain>): ArrayList<ReservationListItem> = buildList<ReservationListItem> {
            add(ReservationListItem.Header2())
            schedules.forEach { schedule ->
                add(
                    ReservationListItem.Item(
                        reservation = ReservationPresentation(
                            reservation = schedule
                        )
                    ),
                )
            }
        }.let {
            ArrayList(it)
        }

        /**
         * Keeps single selection. With A selected and B not, toggling B gives A false and B true,
         * and toggling B again clears both. An unknown id clears every row.
         */
        fun selectReservation(
            reservationId: String,
            reservationListItems: List<ReservationListItem>,
        ) = ArrayList(reservationListItems.map {
            when (it) {
                is ReservationListItem.Header2 -> it
                is ReservationListItem.Item -> {
                    val reservation = it.reservation
                    if (reservation.reservationId == reservationId) {
                        it.copy(reservation = reservation.copy(isSelected = !reservation.isSelected))
                    } else {
                        it.copy(reservation = reservation.copy(isSelected = false))
                    }
                }
            }
        })
    }
}
