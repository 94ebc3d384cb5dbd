/*
 * Exposes a paged timeline list for one video, read from saved state, plus one-shot error
 * messages. At creation it collects the repository's paging flow, maps each item to
 * TimelineListItem and stores the result in uiState. Failures during that collection are logged
 * and turned into a message on events. Closing only logs an analytics click.
 */
package co.dalleno.timeline.ui.timelinelist.viewmodel

import app.analytics2.GripLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import app.convert.BundleValueReader
import analytics.AnalyticsEvent
import analytics.LogEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listener.CloseListener
import co.dalleno.media.ui.jaltetix.model.TimelineListItem
import app.neterror.ErrorMessageConverter
import app.timeline.ProductTimelineRepository as ProductTimeline
import timber.log.Timber
import timeline.TimelineListUiState

class TimelineListViewModel(
    private val errorMessageConverter: ErrorMessageConverter,
    private val productTimeline: ProductTimeline,
    private val gripLogger: GripLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), CloseListener {

    private val state = MutableStateFlow(TimelineListUiState())
    val uiState = state.asStateFlow()

    /**
     * Never replays, so a message emitted while nothing collects is lost. The one-slot buffer with
     * DROP_OLDEST lets tryEmit always succeed without suspending, and keeps only the newest
     * message if the collector is slow.
     */
    private val eventChannel = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events = eventChannel.asSharedFlow()

    /**
     * A missing key yields an empty id, which is still passed to the repository and to analytics.
     */
    private val vodId = savedStateHandle.get<String>(EXTRA_VOD_ID).orEmpty()
    private val currentTime = BundleValueReader.readLong(savedStateHandle.get<Long>(EXTRA_CURRENT_TIME))

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag(LOG_TAG).e(throwable)
        val errorMessage = errorMessageConverter.getErrorMessage(throwable)
        // tryEmit is used because the handler cannot suspend, and a null message is sent as an
        // empty string.
        eventChannel.tryEmit(errorMessage.orEmpty())
    }

    init {
        viewModelScope.launch(exceptionHandler) {
            // cachedIn keeps loaded pages in viewModelScope so that collectors share them. The
            // conflated buffer skips intermediate PagingData when state updates fall behind.
            productTimeline.createPagingFlow(currentTime, vodId)
                .cachedIn(viewModelScope)
                .buffer(Channel.CONFLATED)
                .collect { domainPagingData ->
                    state.update { previousState ->
                        previousState.copy(pagingList = domainPagingData.map(TimelineListItem.Companion::of))
                    }
                }
        }
    }

    override fun onCloseClicked() {
        gripLogger.logClick(
            LogEvent(
                page = "content",
                section = "product_section_list_popup",
                item = "close",
                eventLog = AnalyticsEvent(pageContentId = vodId, pageContentType = "4"),
            ),
        )
    }

    companion object {
        private const val LOG_TAG = "TimelineListViewModel"
        private const val EXTRA_VOD_ID = "vodId"
        private const val EXTRA_CURRENT_TIME = "currentTime"
    }
}
