/*
 * Backs a screen listing the shorts for one hashtag, which it reads from saved state. When it is
 * created it merges three sources into one UI state: paged shorts, a pair with the hashtag's title
 * and count, and the auto-play setting. One-off effects, a toast or a navigation, go out on a
 * separate shared flow. Clicks store the list-play arguments in the argument store and emit the
 * returned id. View and back-click analytics carry the same hashtag keyword.
 */
package co.dalleno.shorts.ui.list.hashtag.viewmodel

import androidx.paging.map
import analytics.AnalyticsEvent
import analytics.LogEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.feed.argument.ArgumentStore
import app.autoplay.AutoPlayOnData
import app.shorts2.ShortsController
import dismissal.Dismissible
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.analytics2.GripLogger as EventLogger
import app.neterror.ErrorMessageConverter
import shorts.HashtagShortsListUiState
import shorts.ShortsEffect
import shorts2.ListItem

internal class HashtagShortsListViewModel(
    private val shorts: ShortsController,
    private val errorMessageConverter: ErrorMessageConverter,
    private val navigationArgument: ArgumentStore,
    private val gripLogger: EventLogger,
    private val autoPlayOnData: AutoPlayOnData,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), Dismissible {
    /**
     * Holds a default state until the combined flow first emits.
     */
    private val _uiState = MutableStateFlow(HashtagShortsListUiState())
    val uiState: StateFlow<HashtagShortsListUiState> = _uiState.asStateFlow()

    /**
     * There is no replay, so an effect emitted while nothing collects is lost. While a collector
     * lags, only the newest pending effect is kept beyond one slot, so tryEmit never suspends.
     */
    private val _effects = MutableSharedFlow<ShortsEffect>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val effects: SharedFlow<ShortsEffect> = _effects.asSharedFlow()

    /**
     * A missing argument falls back to an empty hashtag, which is still passed to every load and
     * log below.
     */
    val hashtag: String = savedStateHandle.get<String>(KEY_HASHTAG) ?: ""


    init {
        // Failures in the launched collection end up here, including the cast below. The throwable
        // is logged and turned into a toast; a null message becomes empty toast text.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.tag("HashtagShortsListViewModel")
            Timber.e(throwable)
            val errorMessage = errorMessageConverter.getErrorMessage(throwable).orEmpty()
            _effects.tryEmit(ShortsEffect.ShowToast(errorMessage))
        }

        // After the handler runs, this collection has stopped and is not restarted, so uiState
        // keeps its last value.
        viewModelScope.launch(exceptionHandler) {
            // Caching in the ViewModel's scope lets each re-emission of the combine reuse the
            // pages already loaded instead of loading them again.
            val hashtagShortsPagingFlow = shorts.getPagingHashtagShorts(hashtag)
                .cachedIn(viewModelScope)
            // Combine waits until all three sources have emitted once. After that, any change
            // rebuilds the whole state; toggling auto-play, for example, remaps every item's
            // autoPlayEnabled. The conflated buffer passes on only the latest triple if state
            // updates fall behind.
            combine(
                hashtagShortsPagingFlow,
                shorts.getHashtagShorts(hashtag),
                autoPlayOnData.observe().asFlow(),
            ) { pagingData, pair, autoPlayOn ->
                Triple(pagingData, pair, autoPlayOn)
            }.buffer(Channel.CONFLATED).onEach { (pagingData, pair, autoPlayOn) ->
                val newPagingData: androidx.paging.PagingData<ListItem> = pagingData.map { data ->
                    ListItem.ShortsItem(
                        shortsId = data.shortsId,
                        title = data.title,
                        coverUrl = data.coverUrl,
                        playbackUrl = data.playbackUrl,
                        product = data.product,
                        userName = data.userName,
                        profileUrl = data.profileUrl,
                        autoPlayEnabled = autoPlayOn,
                    )
                }
                // The pair's second element is cast to Number, which is then widened to Long. A
                // different runtime type throws here and reaches exceptionHandler.
                _uiState.value = HashtagShortsListUiState(
                    newPagingData,
                    pair.first,
                    (pair.second as Number).toLong(),
                )
            }.collect()
        }

        // Runs right after launch without waiting, so the view is logged once per ViewModel even
        // if loading fails.
        gripLogger.logView(
            LogEvent(
                page = "tag_shorts_list",
                eventLog = AnalyticsEvent(keyword = "shorts_tag:$hashtag"),
            )
        )
    }

    /**
     * Dismissal only logs the back click.
     */
    override fun dismiss() {
        gripLogger.logClick(
            LogEvent(
                "tag_shorts_list",
                "top",
                "back",
                AnalyticsEvent(keyword = "shorts_tag:$hashtag"),
            )
        )
    }

    /** The tapped shorts opens the hashtag's list-play at that shorts; its arguments go through the argument store. */
    fun onShortsClick(position: Int, shortsId: String, productId: String?, coverUrl: String) {
        openListPlay(shortsId, coverUrl, openProduct = false)
    }

    /** As a shorts tap, but the list-play opens with the shorts' product shown. */
    fun onProductClick(position: Int, shortsId: String, productId: String?, coverUrl: String) {
        openListPlay(shortsId, coverUrl, openProduct = true)
    }

    /**
     * Only the id from the store travels in the effect, so the destination has to read its
     * arguments back from the argument store.
     */
    private fun openListPlay(shortsId: String, coverUrl: String, openProduct: Boolean) {
        val navId = navigationArgument.setHashtagShortsListPlayForResult(
            app.model5.HashtagShortsListPlayDomain(shortsId, coverUrl, hashtag, openProduct),
        )
        _effects.tryEmit(ShortsEffect.NavigateToCalvaRixView(navId))
    }

    private companion object {
        private const val KEY_HASHTAG = "hashtag"
    }
}
