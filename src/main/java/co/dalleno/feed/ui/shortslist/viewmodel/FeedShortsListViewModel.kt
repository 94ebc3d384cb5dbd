/*
 * Drives the shorts list of the following feed. On creation it starts a refresh load and, in a
 * separate coroutine, watches the feed together with the autoplay setting, mapping shorts entries
 * into list items published through uiState. One-shot events such as errors and navigation go
 * through a small shared flow that ExceptionHandler also writes to. Refresh, paging and back
 * presses come from the UI through ShortsEventReceiver and the public methods.
 */
package co.dalleno.feed.ui.shortslist.viewmodel

import app.analytics2.GripLogger
import analytics.LogEvent
import app.feed.actions.FeedActions
import app.feed.shorts2.LastVisibleShortsCoroutine
import app.feed.shorts2.ShortsEventReceiver
import app.domain.entry.Category
import app.navigation2.FeedContentPlayModel
import app.domain.entry.FeedEntryDomain
import app.neterror.ErrorMessageConverter
import feed.shorts.model.FeedShortsListItem
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.autoplay.AutoPlayOnData
import feedui.FeedEvent
import feedui.FeedUiState
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

class FeedShortsListViewModel(
    internal val feed: FeedActions,
    internal val errorMessageConverter: ErrorMessageConverter,
    internal val gripLogger: GripLogger,
    autoPlayOnData: AutoPlayOnData
): ViewModel(), ShortsEventReceiver {
    /**
     * Starts as loading. The first feed emission replaces the whole state, so isLoading and every
     * other field go back to their constructor defaults.
     */
    internal val uiState = MutableStateFlow(FeedUiState(isLoading = true))
    val state = uiState.asStateFlow()
    
    /**
     * There is no replay, so an event emitted while nothing collects is lost. The drop-oldest
     * buffer keeps emit from ever suspending.
     */
    internal val events = MutableSharedFlow<FeedEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventsFlow = events.asSharedFlow()
    
    private val exceptionHandler = ExceptionHandler(this)
    
    private var lastUpdateTime: Long = 0
    
    init {
        // The load runs in its own coroutine so the observer below starts at once rather than
        // waiting for it.
        viewModelScope.launch(exceptionHandler) {
            feed.loadFollowingFeed(
                feedKey = "SHORTS",
                viewMode = null,
                isRefresh = true
            )
        }
        viewModelScope.launch(exceptionHandler) {
            // combine waits for both flows to emit once, so no list appears until the autoplay
            // setting arrives. conflate hands a slow collector only the latest pair.
            feed.getFollowingFeed(
                feedKey = "SHORTS",
                viewMode = null
            ).combine(autoPlayOnData.observe().asFlow()) { list, autoPlayOn ->
                list to autoPlayOn
            }.conflate().collect { (following, autoPlayOn) ->
                val list = following.filterIsInstance<FeedEntryDomain.FeedShortsEntryDomain>().map {
                    // Entries that are not shorts were filtered out above. Every item carries the
                    // same autoplay flag, and a null profile URL becomes an empty string.
                    val data = it.feed
                    val user = data.owner
                    FeedShortsListItem(
                        shortsId = data.shortsId,
                        title = data.description,
                        coverUrl = data.coverUrl,
                        playbackUrl = data.playbackUrl,
                        product = data.activatedProduct,
                        userName = user.userName,
                        profileUrl = user.profileUrl ?: "",
                        feedId = it.feedId,
                        autoPlayEnabled = autoPlayOn
                    )
                }
                // Only shorts is set, so a list arriving mid-refresh also resets isRefreshing to
                // its default.
                uiState.value = FeedUiState(
                    shorts = list
                )
            }
        }
        
        // Logged once per view model instance, at construction.
        gripLogger.logView(
            LogEvent(
                page = "shorts_following",
            )
        )
    }
    
    override fun onRefresh() {
        viewModelScope.launch(exceptionHandler) {
            // finally clears the flag even when the load throws. The exception then still reaches
            // the shared handler.
            uiState.update { it.copy(isRefreshing = true) }
            try {
                feed.loadFollowingFeed(
                    feedKey = "SHORTS",
                    viewMode = null,
                    isRefresh = true
                )
            } finally {
                uiState.update { it.copy(isRefreshing = false) }
            }
        }
    }
    
    override fun onBackPressed() {
        // Only logs the click; no navigation event is emitted here.
        gripLogger.logClick(
            LogEvent(
                page = "shorts_following",
                section = "top",
                item = "back",
            )
        )
    }

    /** The end of the list was reached: the next page of the following feed's shorts is loaded. */
    fun getLastVisibleShorts() {
        viewModelScope.launch(exceptionHandler) {
            // Any exception thrown by execute is reported through the same handler as the other
            // launches.
            LastVisibleShortsCoroutine(this@FeedShortsListViewModel).execute()
        }
    }

    /**
     * Opens the feed shorts player at the tapped shorts; [playTime] is where the row's player
     * stood, in seconds.
     */
    suspend fun openPlayer(
        shortsId: String,
        coverUrl: String,
        feedId: String,
        playTime: Int,
        sourceProductId: String?
    ) {
        // Uses a fixed category and source string. The position where the row's player stood is
        // passed on as the start time.
        val play = FeedContentPlayModel(
            ContentKeyWithCover(shortsId, ContentType.UNKNOWN, coverUrl),
            feedId,
            null,
            Category.SHORTS,
            playTime,
            "following",
            sourceProductId
        )
        // Runs in the caller's scope, not viewModelScope. If no one is collecting, the navigation
        // event is dropped.
        events.emit(FeedEvent.NavigateToShortsPlayer(play))
    }
}
