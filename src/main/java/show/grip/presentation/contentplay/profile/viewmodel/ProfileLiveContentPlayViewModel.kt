/*
 * Keeps the ordered list of one profile's live content and turns it into pager pages, starting
 * with one page for the content the screen was opened on. In init, key lists observed for the
 * profile are merged with the current list on a background dispatcher, then applied in
 * viewModelScope, which replaces the pages and clears the remembered selection. A separate load
 * runs under the shared exception handler, so its failures become readable messages on errorFlow.
 * Swipe logging reads the same list the pages were built from.
 */
package show.grip.presentation.contentplay.profile.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo

import dagger.hilt.android.lifecycle.HiltViewModel

import app.neterror.ErrorMessageConverter

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.analytics2.GripLogger

import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import profile.live3.LiveContentKeysFlow
import profile.live3.LiveContentPaging

import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.contentplay.ContentFragment
import show.grip.presentation.contentplay.ContentParam

import timber.log.Timber

@HiltViewModel
class ProfileLiveContentPlayViewModel @Inject constructor(
    val liveContentPaging: LiveContentPaging,
    private val gripLogger: GripLogger,
    private val errorMessageConverter: ErrorMessageConverter,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * All four saved-state arguments must be present; a missing one makes requireNotNull throw
     * while the view model is being created.
     */
    private val initialContent = requireNotNull(savedStateHandle.get<ContentKeyWithCover>("initialContent"))
    val profileUserId = requireNotNull(savedStateHandle.get<String>("profileUserId"))
    private val referrer = requireNotNull(savedStateHandle.get<PageLogReferrer>("referrer"))
    private val startTime = requireNotNull(savedStateHandle.get<Int>("startTime"))

    /**
     * Set to null whenever a new list is applied, because the old index may point at different
     * content.
     */
    var lastSelectedIndex: Int? = null
    /**
     * The list the current pages were built from; mapContent reads it as the previous state and
     * updateContentList replaces it.
     */
    private var contentList: List<ContentKeyWithCover> = emptyList()
    private val _contentState = MutableStateFlow(listOf(initialContent.createFragmentInfo()))
    val contentState: StateFlow<List<FragmentInfo>> = _contentState.asStateFlow()

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never suspends or fails, and only the newest
     * unread message is kept.
     */
    private val _errorEvents = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val errorFlow = _errorEvents.asSharedFlow()

    val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler()

    init {
        // Lists whose contentId sequence is unchanged are dropped before reaching
        // updateContentList.
        LiveContentKeysFlow(liveContentPaging.repository.observeCoverTemplates(profileUserId))
            .map { contentKeys ->
                mapContent(
                    newContentKeys = contentKeys
                )

            }
            .distinctUntilChanged { old, new -> old.map { it.contentId } == new.map { it.contentId } }
            .flowOn(Dispatchers.Default)
            .onEach { mergedList ->
                updateContentList(
                    mergedList = mergedList
                )

            }.launchIn(viewModelScope)

        // Failures of the initial load go to exceptionHandler and become error messages instead of
        // being thrown.
        viewModelScope.launch(exceptionHandler) {
            liveContentPaging.load(profileUserId)
        }
    }

    /**
     * Only the opening content keeps the caller's referrer and start time; every other page gets a
     * Swipe referrer with its own contentId and starts from no saved time. The page id is the
     * content's hashCode.
     */
    fun ContentKeyWithCover.createFragmentInfo(): FragmentInfo {
        val referrer = if (initialContent == this) this@ProfileLiveContentPlayViewModel.referrer else PageLogReferrer.Swipe(contentId)
        val startTime = if (initialContent == this) this@ProfileLiveContentPlayViewModel.startTime else null
        return FragmentInfo(
            hashCode().toLong(),
            null,
            ContentFragment::class.java,
            bundleOf("contentParam" to ContentParam(this, startTime, referrer, true))
        )
    }

    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag("ProfileLiveContentPlayViewModel")
            Timber.e(exception)
            // A null converted message becomes an empty string, so every handled exception still
            // emits one event.
            val errorMessage = errorMessageConverter.getErrorMessage(exception).orEmpty()
            _errorEvents.tryEmit(errorMessage)

        }


    }


    /**
     * Keeps the old list from its first item that also appears in the new list, and puts the new
     * items that come before it in front. For example, old [A,B,C] and new [X,Y,B,C,D] give
     * remainIndex 2 (B), removeContents [B,C] and result [X,Y,B,C], so D is not added. With no
     * overlap, the index lookup gives -1, coerced to 0, so new [C,D] and old [A,B] give [C,D,A,B].
     */
    private fun mapContent(newContentKeys: List<ContentKeyWithCover>): List<ContentKeyWithCover> {
        val oldContentKeys = contentList
        // An empty previous list means there is nothing to keep, so the new list is used
        // unchanged.
        if (oldContentKeys.isEmpty()) {
            return newContentKeys
        }

        val remainIndex = newContentKeys.indexOfFirst { newContent ->
            oldContentKeys.any { oldContent -> oldContent == newContent }
        }
        val removeContents = oldContentKeys.drop(
            oldContentKeys.indexOfFirst { oldContent -> oldContent == newContentKeys.getOrNull(remainIndex) }.coerceAtLeast(0)
        )
        // Items are matched by contentId here, but by full equality when the overlap is found
        // above.
        val newContetnsInCurrent = newContentKeys.takeWhile { newContent ->
            removeContents.none { oldContent2 -> oldContent2.contentId == newContent.contentId }
        }
        return newContetnsInCurrent + removeContents
    }

    /**
     * Logs one swipe from [fromPosition] to [toPosition]: a move to a higher index is UP, anything
     * else DOWN, with the content left behind.
     */
    fun sendSwipeLog(fromPosition: Int, toPosition: Int) {
        viewModelScope.launch {
            val direction = if (fromPosition < toPosition) AnalyticsEvent.Direction.UP else AnalyticsEvent.Direction.DOWN
            // The contentId is read from contentList when the coroutine runs, using fromPosition
            // as an index.
            gripLogger.logSwipe(LogEvent("content", "body", null, AnalyticsEvent(direction = direction, contentId = contentList[fromPosition].contentId)))
        }
    }

    private fun updateContentList(mergedList: List<ContentKeyWithCover>) {
        val beforeList = contentList
        // The two lists are compared as sets, so a list that only reorders the same items, or
        // differs only in duplicates, leaves the pages as they are.
        if (beforeList.containsAll(mergedList) && mergedList.containsAll(beforeList)) {
            return
        }
        lastSelectedIndex = null
        contentList = mergedList
        // Every page is rebuilt from the merged list, so initialContent keeps its referrer and
        // start time wherever it lands.
        _contentState.update { mergedList.map { content -> content.createFragmentInfo() } }
    }
}
