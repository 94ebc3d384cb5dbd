package co.dalleno.shorts.ui.list.hashtag.viewmodel

import Ft.i_2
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
import reactive.l_2
import kN.a_2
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
import logging.EventLogger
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
    private val _uiState = MutableStateFlow(HashtagShortsListUiState())
    val uiState: StateFlow<HashtagShortsListUiState> = _uiState.asStateFlow()

    /**
     * With no replay and one extra slot, tryEmit never suspends. If no one is collecting, a newer
     * effect replaces an unread one and earlier effects are lost.
     */
    private val _effects = MutableSharedFlow<ShortsEffect>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val effects: SharedFlow<ShortsEffect> = _effects.asSharedFlow()

    /**
     * A missing argument gives an empty hashtag, which is still passed on to the loaders and to
     * logging.
     */
    val hashtag: String = savedStateHandle.get<String>(KEY_HASHTAG) ?: ""


    init {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            a_2.k("HashtagShortsListViewModel")
            a_2.c(throwable)
            val errorMessage = errorMessageConverter.getErrorMessage(throwable)
            _effects.tryEmit(ShortsEffect.ShowToast(errorMessage))
        }

        // Failures in the flow pipeline are caught by exceptionHandler, which reports them and
        // emits a toast effect rather than crashing; the collection then ends and uiState keeps
        // its last value.
        viewModelScope.launch(exceptionHandler) {
            // cachedIn keeps loaded pages in viewModelScope, so combine re-emitting for a new
            // autoplay or hashtag value does not trigger a fresh page load.
            val hashtagShortsPagingFlow = shorts.getPagingHashtagShorts(hashtag)
                .cachedIn(viewModelScope)
            // Every emission from any of the three sources rebuilds the whole state. The conflated
            // buffer lets a slow collector skip stale triples and see only the latest.
            combine(
                hashtagShortsPagingFlow,
                shorts.getHashtagShorts(hashtag),
                l_2.a(autoPlayOnData.getAutoPlay()),
            ) { pagingData, pair, autoPlayOn ->
                Triple(pagingData, pair, autoPlayOn)
            }.buffer(Channel.CONFLATED).onEach { (pagingData, pair, autoPlayOn) ->
                val newPagingData = i_2.g(pagingData) { data ->
                    ListItem.ShortsItem(
                        shortsId = data.shortsId,
                        title = data.title,
                        thumbNail = data.coverUrl,
                        playbackUrl = data.playbackUrl,
                        product = data.product,
                        profileName = data.userName,
                        profileUrl = data.profileUrl,
                        autoPlayOn = autoPlayOn!!,
                    )
                }
                // The pair's first element is cast to String and its second to Number, which is
                // then widened to Long. A different runtime type throws here and reaches
                // exceptionHandler.
                _uiState.value = HashtagShortsListUiState(
                    newPagingData,
                    pair.first as String,
                    (pair.second as Number).toLong(),
                )
            }.collect()
        }

        gripLogger.logScreenView(
            LogEvent(
                screen = "tag_shorts_list",
                analytics = AnalyticsEvent(tag = "shorts_tag:$hashtag"),
            )
        )
    }

    /**
     * This only logs the back action; it does not navigate or clear any state.
     */
    override fun dismiss() {
        gripLogger.logAction(
            LogEvent(
                "tag_shorts_list",
                "top",
                "back",
                AnalyticsEvent(tag = "shorts_tag:$hashtag"),
            )
        )
    }

    private companion object {
        private const val KEY_HASHTAG = "hashtag"
    }
}
