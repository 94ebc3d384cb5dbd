/*
 * Backs a profile's live tab: it holds the UI state, a one-slot event stream and the ids of items
 * removed on screen. Each refresh clears those ids and the logged positions, then builds one
 * paging flow and stores it in the state. That flow joins the user's paged live items with the
 * subscribed reservation ids, the removed content and reservation ids and the private item ids.
 * The handler turns coroutine errors into toast events. Analytics events for single items, and a
 * fixed store event, are built on request.
 */
package co.dalleno.profile.ui.live.viewmodel

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import base.BaseViewModel
import profile.live.LiveTabUiState
import profile.live.LiveTabItem as ProfileLiveItem
import profile3.ProfileUseCases
import app.neterror.ErrorMessageConverter
import app.profile.event.ProfileNavigationEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import app.analytics2.GripLogger
import mapper.filterRemovedItems
import mapper.mapPrivateItems
import mapper.mapReservationPushes
import app.usecase.CancelReservationUseCase
import app.usecase.ContentByIdUseCase
import app.usecase.ContentReportUseCase
import app.usecase.GetContent
import app.usecase.ShareUseCase2 as GetContentsShareData
import app.usecase.LoginStatusUseCase
import app.usecase.ContentByIdUseCase4 as PublishMyContentUseCase
import app.usecase.ReservationPush
import app.usecase.ReservationPushHolder
import app.usecase.ReservationPushUseCase2 as UnsubscribeReservationPushUseCase
import java.util.Collections

class LiveTabViewModel(
    private val context: Context,
    private val profile: ProfileUseCases,
    private val removeMyContent: ContentByIdUseCase,
    private val publishMyContent: PublishMyContentUseCase,
    private val closeMyContent: GetContent,
    private val removeReservation: CancelReservationUseCase,
    private val getContentsShareData: GetContentsShareData,
    private val getSubscribedReservationIds: ReservationPushHolder,
    private val reportContent: ContentReportUseCase,
    private val subscribeReservationPush: ReservationPush,
    private val unsubscribeReservationPush: UnsubscribeReservationPushUseCase,
    private val isLoggedIn: LoginStatusUseCase,
    private val gripLogger: GripLogger,
    private val errorMessageConverter: ErrorMessageConverter,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * If the saved state has no "userId" entry, this is an empty string, and that is passed
     * unchanged to every profile and reservation call.
     */
    private val userId: String = savedStateHandle.get<String>("userId") ?: ""

    /**
     * These sets are inputs to combine, so updating one filters the current pages again without
     * reloading them; both are emptied on each refresh.
     */
    private val removedContentIds = MutableStateFlow<Set<String>>(setOf())
    private val removedReservationIds = MutableStateFlow<Set<String>>(setOf())

    private val _uiState = MutableStateFlow(LiveTabUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * One extra slot with DROP_OLDEST means tryEmit never fails; if a second event comes before
     * the collector takes the first, the older one is lost.
     */
    private val _events = MutableSharedFlow<ProfileNavigationEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val events = _events.asSharedFlow()

    // Turns uncaught coroutine errors into a toast event.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        val message = errorMessageConverter.getErrorMessage(throwable).orEmpty()
        // tryEmit is used because the handler cannot suspend; a null message becomes an empty
        // toast text.
        _events.tryEmit(ProfileNavigationEvent.ShowPrimaryToast(message))
    }

    /**
     * The synchronized wrapper keeps concurrent add and clear calls from corrupting the set; it is
     * emptied at the start of each refresh.
     */
    private val loggedItemPositions = Collections.synchronizedSet(mutableSetOf<Int>())

    /**
     * The removed-id sets are cleared before the new flow is built, so its first emission is not
     * filtered by ids from before the refresh.
     */
    override fun onRefreshed() {
        loggedItemPositions.clear()
        removedContentIds.update { setOf() }
        removedReservationIds.update { setOf() }

        // Paged live items, without removed ones, marked with private and subscription state.
        val pagingFlow = combine(
            profile.getProfileLive(userId)
                .map { pagingData -> pagingData.map(ProfileLiveItem.Companion::of) }
                .cachedIn(viewModelScope),
            getSubscribedReservationIds(userId),
            removedContentIds,
            removedReservationIds,
            profile.observePrivateLiveItemIds(),
        ) { pagingData, subscribedReservationIds, removedContents, removedReservations, privateLiveItemIds ->
            pagingData
                .filterRemovedItems(removedContents, removedReservations)
                .mapPrivateItems(privateLiveItemIds)
                .mapReservationPushes(subscribedReservationIds)
        }

        // The paged source is cached in viewModelScope before combine, so a new emission from any
        // other input reuses the loaded pages; each refresh replaces this flow, and collectors
        // must switch to the new one.
        _uiState.update { it.copy(pagingFlow = pagingFlow) }
    }

    companion object {
        /**
         * A fixed event for the store section with no user, item or position data.
         */
        fun defaultStoreParams(): LogEvent = LogEvent(
            page = "my.store",
            section = "middle",
            item = "start",
            eventLog = AnalyticsEvent(
                value = "live",
            ),
        )
    }

    fun createLiveItemLogEvent(
        analyticsId: Int,
        isFirstVisibleItem: Boolean,
        liveTabItem: ProfileLiveItem,
    ): LogEvent {
        val contentId: String?
        val reservationId: String?
        val logType: String

        // Content items set only contentId and schedule items only reservationId, so exactly one
        // of the two is null in the event.
        when (liveTabItem) {
            is ProfileLiveItem.LiveTabContent -> {
                contentId = liveTabItem.content.contentId
                reservationId = null
                logType = "content"
            }
            is ProfileLiveItem.LiveTabSchedule -> {
                contentId = null
                reservationId = liveTabItem.schedule.reservationId
                logType = "schedule"
            }
        }

        // For example, a pinned content item that is first visible gives "followed,pinned"; a
        // schedule item that is not first gives no tags, and filterMode becomes null.
        val contextTags = mutableListOf<String>().apply {
            if (isFirstVisibleItem) add("followed")
            if (liveTabItem is ProfileLiveItem.LiveTabContent && liveTabItem.isPinned) add("pinned")
        }

        // The section comes from the item, while page and value stay fixed, and analyticsId goes
        // in as the index.
        return LogEvent(
            page = "profile",
            section = liveTabItem.section,
            item = logType,
            eventLog = AnalyticsEvent(
                reservationId = reservationId,
                value = "live",
                index = analyticsId,
                pageUserId = userId,
                itemContentId = contentId,
                filterMode = if (contextTags.isNotEmpty()) contextTags.joinToString(",") else null,
            ),
        )
    }
}
