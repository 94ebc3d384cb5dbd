package co.dalleno.feed.ui.shortslist.viewmodel

import app.analytics2.GripLogger
import analytics.LogEvent
import analytics.AnalyticsAdditionalInfo
import app.feed.actions.FeedActions
import app.feed.shorts2.ShortsEventReceiver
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

class FeedShortsListViewModel(
    private val feed: FeedActions,
    internal val errorMessageConverter: ErrorMessageConverter,
    private val gripLogger: GripLogger,
    autoPlayOnData: AutoPlayOnData
): ViewModel(), ShortsEventReceiver {
    private val uiState = MutableStateFlow(FeedUiState(isLoading = true))
    val state = uiState.asStateFlow()
    
    internal val events = MutableSharedFlow<FeedEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventsFlow = events.asSharedFlow()
    
    private val exceptionHandler = ExceptionHandler(this)
    
    private var lastUpdateTime: Long = 0
    
    init {
        viewModelScope.launch(exceptionHandler) {
            feed.loadFollowingFeed(
                entryType = "SHORTS",
                durationMinuteInterval = null,
                isRefresh = true
            )
            feed.getFollowingFeed(
                entryType = "SHORTS",
                durationMinuteInterval = null
            ).combine(autoPlayOnData.getAutoPlayFlow().asFlow()) { list, autoPlayOn ->
                list to autoPlayOn
            }.conflate().collect { (following, autoPlayOn) ->
                val list = following.filterIsInstance<FeedEntryDomain.FeedShortsEntryDomain>().map {
                    val data = it.data
                    val user = data.user
                    FeedShortsListItem(
                        id = data.id,
                        msg = data.msg,
                        viewCount = data.viewCount,
                        likesCount = data.likesCount,
                        duration = data.duration,
                        userId = user.id,
                        userImageUrl = user.imageUrl ?: "",
                        entryId = it.entryId,
                        isAutoPlayOn = autoPlayOn
                    )
                }
                uiState.value = FeedUiState(
                    shorts = list
                )
            }
        }
        
        gripLogger.logScreenView(
            LogEvent(
                6,
                "shorts_following",
                null,
                null,
                AnalyticsAdditionalInfo(),
            )
        )
    }
    
    override fun onRefresh() {
        viewModelScope.launch(exceptionHandler) {
            uiState.update { it.copy(isRefreshing = true) }
            feed.loadFollowingFeed(
                entryType = "SHORTS",
                durationMinuteInterval = null,
                isRefresh = true
            )
            uiState.update { it.copy(isRefreshing = false) }
        }
    }
    
    override fun onBackPressed() {
        gripLogger.logAction(
            LogEvent(
                8,
                "shorts_following",
                "top",
                "back",
                null,
            )
        )
    }
}
