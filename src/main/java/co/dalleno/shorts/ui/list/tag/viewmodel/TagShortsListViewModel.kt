/*
 * Backs a screen that lists the shorts of one tag, whose tagSeq is read from saved state. On
 * creation it logs a page view and starts a coroutine that merges paged shorts, the tag title and
 * the auto-play setting into one UI state. Taps and impressions are logged with the tag and list
 * position. Taps store the player arguments in the argument store and emit a navigation effect
 * carrying the id it returns. Failures in the merging coroutine are logged and shown as a toast
 * effect.
 */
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
import app.model5.TagShortsListPlayDomain

class TagShortsListViewModel(
    private val shorts: ShortsController,
    internal val errorMessageConverter: ErrorMessageConverter,
    private val navigationArgument: ArgumentStore,
    private val gripLogger: GripLogger,
    private val autoPlayOnData: AutoPlayOnData,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), BackPressListener {
    /**
     * Replaced as a whole on each merged emission, so the items and the title in one state always
     * come from the same moment.
     */
    private val _state = MutableStateFlow(TagShortsListUiState())
    val state = _state.asStateFlow()

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never suspends or fails, and a slow collector
     * gets only the newest pending effect. With no replay, effects emitted while nothing collects
     * are lost.
     */
    private val _events =
        MutableSharedFlow<UiEffect>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events = _events.asSharedFlow()
    /**
     * Read once at construction; every log event and player argument uses this value.
     */
    private val tagSeq = savedStateHandle.get<Int>("tagSeq").orZero()


    init {
        // Covers only the coroutine launched below, so a failure of any of the three source flows
        // ends the state updates after one toast.
        val exceptionHandler = CoroutineExceptionHandler { _, t ->
            Timber.tag("TagShortsListViewModel").e(t)
            // A null message from the converter still produces a toast, with empty text.
            val message = errorMessageConverter.getErrorMessage(t).orEmpty()
            _events.tryEmit(UiEffect.ShowToast(message))
        }

        // Runs until viewModelScope is cancelled, since collect does not return while the source
        // flows stay open.
        viewModelScope.launch(exceptionHandler) {
            // cachedIn keeps the loaded pages, so a change to the title or to auto-play maps the
            // same pages again without reloading them.
            val items = shorts.getPaging3TagShortsList(tagSeq).cachedIn(viewModelScope)

            // Rebuild the state whenever the paging data, the tag title or the auto-play setting changes
            combine(
                items,
                shorts.getTagShortsTitle(tagSeq),
                autoPlayOnData.observe().asFlow()
            ) { pagingData, title, isAutoPlay ->
                Triple(pagingData, title, isAutoPlay)
            }.conflate().onEach { (pagingData, title, isAutoPlay) ->
                _state.value = TagShortsListUiState(
                    pagingData.map { TagShortsListItem.from(it, isAutoPlay) },
                    title
                )
            }.collect()
        }

        // Sent once for each view model instance, not each time the screen is shown again.
        gripLogger.logView(
            LogEvent(
                page = "shorts_curation",
                eventLog = AnalyticsEvent(
                    tagSeq.toLong()
                )
            )
        )
    }

    /**
     * Only records the back tap; this method does not navigate.
     */
    override fun onBackPressed() {
        gripLogger.logClick(
            LogEvent(
                page = "shorts_curation",
                section = "top",
                item = "back",
                eventLog = AnalyticsEvent(
                    tagSeq.toLong()
                )
            )
        )
    }

    /**
     * The tapped shorts opens the tag's list player at that shorts; its arguments go through the
     * argument store and only their id travels in the route.
     */
    fun handleShortsClick(position: Int, shortsId: String, productId: String?, coverUrl: String) {
        logListClick("shorts", position, shortsId, productId)
        openListPlay(shortsId, coverUrl, openProduct = false)
    }

    /** As a shorts tap, but the player opens with the shorts' product shown. */
    fun handleProductClick(position: Int, shortsId: String, productId: String?, coverUrl: String) {
        logListClick("product", position, shortsId, productId)
        openListPlay(shortsId, coverUrl, openProduct = true)
    }

    /**
     * The position is sent as the index, matching the index that logListClick sends for taps.
     */
    fun handleShortsImpression(position: Int) {
        gripLogger.logImpression(
            LogEvent(
                page = "shorts_curation",
                section = "list",
                item = "shorts",
                eventLog = AnalyticsEvent(tagSeq = tagSeq.toLong(), index = position)
            )
        )
    }

    private fun logListClick(item: String, position: Int, shortsId: String, productId: String?) {
        gripLogger.logClick(
            LogEvent(
                page = "shorts_curation",
                section = "list",
                item = item,
                eventLog = AnalyticsEvent(
                    tagSeq = tagSeq.toLong(),
                    index = position,
                    itemShortsId = shortsId,
                    itemProductId = productId
                )
            )
        )
    }

    private fun openListPlay(shortsId: String, coverUrl: String, openProduct: Boolean) {
        // The full arguments stay in the store, and only the returned id goes into the emitted
        // effect. A product tap stores openProduct as true.
        val navId = navigationArgument.setTagShortsListPlayForResult(
            TagShortsListPlayDomain(shortsId, coverUrl, tagSeq, openProduct)
        )
        _events.tryEmit(UiEffect.NavigateToCalvaRixView(navId))
    }
}
