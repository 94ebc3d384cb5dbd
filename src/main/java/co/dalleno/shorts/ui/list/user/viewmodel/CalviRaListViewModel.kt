/*
 * Drives a profile's shorts list screen. On creation it checks whether the profile belongs to the
 * signed-in user, then combines a cached paging list with a count flow and writes each pair into a
 * state flow the UI observes. One-off actions (navigation, toasts, share and report dialogs) go
 * out through a separate shared flow. The callback methods launch coroutines against the shorts
 * controller, and failures in them reach the exception handler, which logs and emits a toast. The
 * userId from saved state drives loading, the ownership check and every analytics event.
 */
package co.dalleno.shorts.ui.list.user.viewmodel

import app.analytics2.GripLogger
import analytics.LogEvent as AnalyticsEvent
import analytics.AnalyticsEvent as EventProperties
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.argument.ArgumentStore
import app.calvira.CalviRaCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import show.grip.R
import timber.log.Timber as Logger
import app.neterror.ErrorMessageConverter
import app.model5.ReportDomain
import androidx.paging.cachedIn as cacheIn
import app.shorts2.ShortsController
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import app.user3.MyUserManager
import app.shorts.calvira.CalviRaListItemShareData
import app.shorts.calvira.CalviRaListUiState
import app.shorts.calvira.CalviRaNavigation
import androidx.paging.PagingData
import androidx.paging.map
import app.shorts.domain.MyShortsResultDomain
import app.shorts.domain.YourShortsResultDomain
import app.shorts.list.MyShortsListItem
import app.shorts.list.YourShortsListItem
import app.model5.ShortsListPlayDomain
import shorts.usecase.ShortsKeyDomain

class CalviRaListViewModel(
    private val shorts: ShortsController,
    private val user: MyUserManager,
    private val errorMessageConverter: ErrorMessageConverter,
    private val navigationArgument: ArgumentStore,
    private val gripLogger: GripLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), CalviRaCallback {
    /**
     * Holds Loading until the first list-and-count pair arrives. After that, only loadMyShortsList
     * or loadYourShortsList replace it.
     */
    private val uiState = MutableStateFlow<CalviRaListUiState>(CalviRaListUiState.Loading)

    /**
     * With no replay, emissions made while nothing collects are lost. The single extra slot with
     * DROP_OLDEST means tryEmit never suspends, and a slow collector only sees the newer of two
     * pending events.
     */
    private val eventChannel = MutableSharedFlow<CalviRaNavigation>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * A missing key yields an empty string rather than null, so every later use gets a non-null
     * String.
     */
    private val userId = savedStateHandle.get<String>("userId").orEmpty()

    val uiStateFlow = uiState.asStateFlow()

    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Only coroutines launched with this handler report here. A null message from the converter
     * becomes an empty string, so a toast event is still emitted.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.tag("CalviRaListViewModel")
        Logger.e(throwable)

        val message = errorMessageConverter.getErrorMessage(throwable).orEmpty()
        eventChannel.tryEmit(CalviRaNavigation.ShowToast(message))
    }

    init {
        // The current user's own profile and other users' profiles load different lists and counts.
        viewModelScope.launch(exceptionHandler) {
            // Suspends until the user manager's flow emits its first value, so nothing is loaded
            // before ownership is known.
            if (isCurrentUser()) {
                // cacheIn shares the paging stream in viewModelScope, so re-emissions caused by a
                // new count reuse loaded pages instead of reloading them.
                val shortsListFlow = shorts.getMyShortsList(userId)
                    .cacheIn(viewModelScope)

                val countFlow = shorts.countMyShorts()

                // combine emits only once both flows have emitted, then again on every change of
                // either one. The CONFLATED buffer keeps only the latest pair if state updates
                // lag. collect() keeps this coroutine alive for the whole viewModelScope.
                combine(shortsListFlow, countFlow, ::Pair)
                    .buffer(Channel.CONFLATED)
                    .onEach(::loadMyShortsList)
                    .collect()
            } else {
                val shortsListFlow = shorts.getYourShortsList(userId)
                    .cacheIn(viewModelScope)

                // The count for another user is keyed by userId, while the own count takes no
                // argument.
                val countFlow = shorts.countYourShorts(userId)

                combine(shortsListFlow, countFlow, ::Pair)
                    .buffer(Channel.CONFLATED)
                    .onEach(::loadYourShortsList)
                    .collect()
            }
        }
    }

    /**
     * A tapped shorts opens this user's shorts list-play at it (its stored ShortsListPlayDomain), and the tap is logged
     * with its position.
     */
    fun onShortsClick(item: ShortsKeyDomain, position: Int) {
        // The argument store keeps the list-play domain and returns an id, and only that id
        // travels in the navigation event.
        val navId = navigationArgument.setShortsListPlayForResult(
            ShortsListPlayDomain(initialShortsId = item.shortsId, userId = userId, coverUrl = item.coverUrl)
        )
        eventChannel.tryEmit(CalviRaNavigation.NavigateCalviRaListPlayView(navId))
        // The logged index is the adapter position passed in, next to the profile's userId and the
        // tapped shortsId.
        gripLogger.logClick(
            AnalyticsEvent("profile_shorts_list", "list", "shorts", EventProperties(index = position, userId = userId, itemShortsId = item.shortsId))
        )
    }

    /**
     * Only logs the click. It emits no navigation or dialog event.
     */
    fun logMoreButtonClick(index: Int, shortsId: String) {
        val properties = EventProperties(
            index = index,
            userId = userId,
            itemShortsId = shortsId,
        )
        val event = AnalyticsEvent("profile_shorts_list", "list", "more", properties)

        gripLogger.logClick(event)
    }

    override fun onChangeVisibilityButtonClicked(shortsId: String, isLike: Boolean) {
        // isLike is passed straight through as the visibility argument. Failures surface as a
        // toast through the handler.
        viewModelScope.launch(exceptionHandler) {
            shorts.changeShortsVisibility(shortsId, isLike)
        }
    }

    override fun onShortRemoved(shortsId: String) {
        // Stores a shorts report under a navigation id and emits a dialog event carrying just that
        // id.
        val report = ReportDomain.ShortsReportDomain(shortsId)
        val navigationId = navigationArgument.setReportDetail(report)
        eventChannel.tryEmit(CalviRaNavigation.ShowReportDialog(navigationId))
    }

    override fun onDeleteButtonClicked(shortsId: String) {
        // State is not touched here. Any change must come back through the combined list and count
        // flows.
        viewModelScope.launch(exceptionHandler) {
            shorts.deleteShorts(shortsId)
        }
    }

    override fun onShareButtonClicked(itemSharedData: CalviRaListItemShareData) {
        // Launched with the exception handler, so a failure fetching the share URL is shown as a
        // toast.
        viewModelScope.launch(exceptionHandler) {
            val url = shorts.getShortsSharedUrl(itemSharedData.shortsId)
            val referrer = Referrer.Shorts(itemSharedData.shortsId)
            val content = ShareData.Content(
                description = itemSharedData.description,
                imageUrl = itemSharedData.imageUrl,
            )
            // When userName is null, no item content is built and null is passed on.
            val itemContent = itemSharedData.userName?.let { name ->
                ShareData.ItemContent(
                    desc = name,
                    imageUrl = itemSharedData.profileUrl,
                )
            }

            val shareData = ShareData.ShortsShareData(
                url,
                referrer,
                content,
                itemContent,
                null,
                itemSharedData.viewCount,
            )
            eventChannel.tryEmit(CalviRaNavigation.ShowShareDialog(shareData))
        }
    }

    private suspend fun isCurrentUser(): Boolean {
        // A null user gives a null id, which never equals a String, so the profile is then treated
        // as another user's.
        return user.getMyUser().first()?.userId == userId
    }

    /**
     * Shows the signed-in user's own shorts (the list's "mine" side, hasMore) under their count.
     */
    private fun loadMyShortsList(result: Pair<PagingData<MyShortsResultDomain>, Long>) {
        // hasMore is fixed at true. Only the "mine" items carry published, punished and
        // resourceState, and the other list stays empty.
        uiState.value = CalviRaListUiState.LoadContent(
            myPagingList = result.first.map { short ->
                MyShortsListItem(
                    short.shortsId, short.userId, short.userName, short.profileUrl, short.title,
                    short.coverUrl, short.playbackUrl, short.viewCount, short.createdAt,
                    short.published, short.punished, short.resourceState,
                )
            },
            yourPagingList = PagingData.empty(),
            hasMore = true,
            total = result.second,
        )
    }

    /**
     * Shows another user's shorts under their count.
     */
    private fun loadYourShortsList(result: Pair<PagingData<YourShortsResultDomain>, Long>) {
        // hasMore is fixed at false, and the "mine" list stays empty.
        uiState.value = CalviRaListUiState.LoadContent(
            myPagingList = PagingData.empty(),
            yourPagingList = result.first.map { short ->
                YourShortsListItem(
                    short.shortsId, short.userId, short.userName, short.profileUrl, short.title,
                    short.coverUrl, short.playbackUrl, short.viewCount, short.createdAt,
                )
            },
            hasMore = false,
            total = result.second,
        )
    }
}
