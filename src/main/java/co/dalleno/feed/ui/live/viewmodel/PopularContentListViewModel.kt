/*
 * Keeps the popular content list screen state as a StateFlow that starts at Loading and is fed by
 * the paging loader's flow, which init starts collecting while it separately asks for the first
 * page. Player callbacks drive further loads: onCancel fetches the next page, onDismiss reloads
 * from the start, and onRetry emits a navigate-up event. One-off UI events go through a shared
 * flow. Every coroutine here reports failures to one handler. setProgress logs impressions,
 * deduplicated by content id.
 */
package co.dalleno.feed.ui.live.viewmodel

import analytics.AnalyticsEvent
import analytics.LogEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playback.callback.PlayerControlCallbacks
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.recommended.paging.PagingLoaders
import app.ui.popular.ContentEvent
import app.ui.popular.ContentListState
import util.isNotTrue

class PopularContentListViewModel(
    private val recommendedContent: PagingLoaders,
    private val errorMessageConverter: ErrorMessageConverter,
    internal val gripLogger: GripLogger,
) : ViewModel(), PlayerControlCallbacks {

    private val mutableState = MutableStateFlow<ContentListState>(ContentListState.Loading)
    val state = mutableState.asStateFlow()

    /**
     * With no replay and one extra slot that drops the oldest, tryEmit never fails. If two events
     * arrive before the collector takes them, only the newer one survives.
     */
    internal val events = MutableSharedFlow<ContentEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val eventFlow = events.asSharedFlow()

    /**
     * Remembers the last next-page fetch so that onCancel never runs two at once.
     */
    private var loadMoreJob: Job? = null
    /**
     * Content ids already logged. The map is never cleared, so a refresh does not log them again.
     */
    private val displayedFeeds = mutableMapOf<String, Boolean>()

    /**
     * Sets the state to Error and shows the converted message as a toast, or an empty string when
     * the converter gives null.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.tag(TAG)
        Logger.e(throwable)
        val message = errorMessageConverter.getErrorMessage(throwable)
        mutableState.value = ContentListState.Error
        events.tryEmit(ContentEvent.ShowNegativeToast(message.orEmpty()))
    }

    init {
        viewModelScope.launch(exceptionHandler) {
            // Collection runs in its own coroutine, so a failed first fetch does not stop later
            // refreshes from replacing the state.
            recommendedContent.popularContents("popular")
                .onEach { contents ->
                    mutableState.update { ContentListState.Content(contents) }
                }
                .collect()
        }
        // The return value is ignored. New contents reach the state only through the flow
        // collected above.
        viewModelScope.launch(exceptionHandler) {
            recommendedContent.fetchPopularContents(isLoadFirst = true)
        }
    }

    override fun onCancel() {
        // Starts a next-page fetch unless the previous one is still active.
        if (loadMoreJob?.isActive.isNotTrue()) {
            loadMoreJob = viewModelScope.launch(exceptionHandler) {
                recommendedContent.fetchPopularContents(isLoadFirst = false)
            }
        }
    }

    override fun onRetry() {
        events.tryEmit(ContentEvent.NavigateUp)
    }

    override fun onDismiss() {
        viewModelScope.launch(exceptionHandler) {
            // Refreshing stays until the flow delivers new Content or the handler sets Error.
            mutableState.value = ContentListState.Refreshing
            recommendedContent.fetchPopularContents(isLoadFirst = true)
        }
    }

    // Logs an impression, once per content, for every content from the top of the list up to the given position.
    override fun setProgress(floatPercent: Int) {
        // In Loading, Refreshing or Error, the call logs nothing.
        val contents = (state.value as? ContentListState.Content)?.contents ?: return
        if (contents.isEmpty()) return

        // The range includes its end, so 3 checks positions 0 to 3.
        for (positionInFeed in 0..floatPercent) {
            // The return ends the whole loop. With 2 items and floatPercent 5, positions 0 and 1
            // are logged and the loop stops at 2.
            val content = contents.getOrNull(positionInFeed)?.content ?: return
            val content_id = content.contentId
            if (displayedFeeds.get(content_id).isNotTrue()) {
                displayedFeeds.set(content_id, true)
                val eventInfo = AnalyticsEvent(
                    itemContentId = content_id,
                    index = positionInFeed,
                    itemContentType = content.contentType.code.toString(),
                )
                val event = LogEvent("content_popular", "list", "content", eventInfo)
                gripLogger.logImpression(event)
            }
        }
    }

    companion object {
        private const val TAG = "PopularContentList"
    }
}
