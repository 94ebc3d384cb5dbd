package co.dalleno.shorts.ui.list.tag.viewmodel

import analytics.AnalyticsEvent
import analytics.LogEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import app.feed.argument.ArgumentStore
import app.autoplay.AutoPlayOnData
import backpress.BackPressListener
import app.shorts2.ShortsController
import app.effects.TagShortsListUiState
import app.effects.UiEffect
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.shorts.tag.TagShortsListItem
import timber.log.Timber
import app.convert.orZero

class TagShortsListViewModel(
    private val shorts: ShortsController,
    private val errorMessageConverter: ErrorMessageConverter,
    private val navigationArgument: ArgumentStore,
    private val gripLogger: GripLogger,
    private val autoPlayOnData: AutoPlayOnData,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), BackPressListener {
    private val _state = MutableStateFlow(TagShortsListUiState())
    val state = _state.asStateFlow()

    /**
     * One extra slot with DROP_OLDEST lets tryEmit from the exception handler never suspend or
     * fail; if effects arrive before a collector takes them, only the newest is kept.
     */
    private val _events =
        MutableSharedFlow<UiEffect>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events = _events.asSharedFlow()
    /**
     * A missing "tagSeq" argument falls back to 0, so the list, title and both log events then use
     * tag 0.
     */
    private val tagSeq = savedStateHandle.get<Int>("tagSeq").orZero()


    init {
        // Any failure in the collecting coroutine is logged and shown as a toast instead of
        // crashing; collection then stops for the life of this ViewModel.
        val exceptionHandler = CoroutineExceptionHandler { _, t ->
            Timber.tag("TagShortsListViewModel").e(t)
            val message = errorMessageConverter(t)
            _events.tryEmit(UiEffect.ShowToast(message))
        }

        viewModelScope.launch(exceptionHandler) {
            // cachedIn keeps loaded pages in viewModelScope, so each new combine emission reuses
            // the same paging stream instead of reloading from the first page.
            val items = shorts.getPaging3TagShortsList(tagSeq).cachedIn(viewModelScope)

            // Rebuild the state whenever the paging data, the tag title or the auto-play setting changes
            combine(
                items,
                shorts.getTagShortsTitle(tagSeq),
                autoPlayOnData.autoPlay().asFlow()
            ) { pagingData, title, isAutoPlay ->
                Triple(pagingData, title, isAutoPlay)
            }.conflate().onEach { (pagingData, title, isAutoPlay) ->
                _state.value = TagShortsListUiState(
                    pagingData.map { TagShortsListItem.from(it, isAutoPlay!!) },
                    title
                )
            }.collect()
        }

        // The view is logged once per ViewModel creation, not on each recomposition or return to
        // the screen.
        gripLogger.logView(
            LogEvent(
                uiModule = "shorts_curation",
                eventProperties = AnalyticsEvent(
                    tagSeq.toLong()
                )
            )
        )
    }

    /**
     * Only logs the back action; navigation itself is left to the caller.
     */
    override fun onBackPressed() {
        gripLogger.log(
            LogEvent(
                uiModule = "shorts_curation",
                target = "top",
                action = "back",
                eventProperties = AnalyticsEvent(
                    tagSeq.toLong()
                )
            )
        )
    }
}
