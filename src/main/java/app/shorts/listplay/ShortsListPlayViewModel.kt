/*
 * Backs a paged shorts player whose list starts with an optional initial item and grows as the
 * paging use case emits more shorts keys. Each merged key list is stored for swipe logging and
 * turned into fragment pages that are published through itemsFlow. Load failures are logged and
 * sent as error-toast events on eventsFlow. Page changes reported by the view produce swipe
 * analytics.
 */
package app.shorts.listplay

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.ui.state2.ShortsListPlayUiState
import app.ui.state2.UiEvent
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.shorts.ui.play.view.fragment.ShortsFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shorts.usecase.ShortsKeyDomain
import shorts.usecase.ShortsPagingUseCase
import timber.log.Timber

abstract class ShortsListPlayViewModel(
    protected val shortsPagingUseCase: ShortsPagingUseCase,
    protected val errorMessageConverter: ErrorMessageConverter,
    protected val gripLogger: GripLogger,
    initialItem: ShortsKeyDomain?,
) : ViewModel(), ListPlayCallback {

    /**
     * Stays null until the first play-state change, so that first call never logs a swipe.
     */
    private var previousPage: Int? = null
    /**
     * Only the load launches use this handler. A null error message becomes an empty toast text.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag("ShortsListPlayViewModel").e(exception)
            eventChannel.tryEmit(UiEvent.ShowErrorToast(errorMessageConverter.getErrorMessage(exception).orEmpty()))
        }
    }

    /**
     * Holds at most one element: the initial item, or nothing.
     */
    private val allItems: List<ShortsKeyDomain> = listOfNotNull(initialItem)
    /**
     * Swipe logging looks up shorts by page index here, so it must match the pages last published.
     */
    private var currentItems: List<ShortsKeyDomain> = allItems

    protected val itemsState =
        MutableStateFlow(ShortsListPlayUiState(allItems.map(::toFragmentInfo)))
    val itemsFlow: StateFlow<ShortsListPlayUiState> = itemsState.asStateFlow()

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails. A slow collector sees only the
     * newest event.
     */
    private val eventChannel =
        MutableSharedFlow<UiEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val eventsFlow: SharedFlow<UiEvent> = eventChannel.asSharedFlow()


    private var loadJob: Job? = null

    /**
     * With no initial item, the list is observed and loaded at once. Otherwise observation waits
     * for onLastItemVisible.
     */
    init {
        if (allItems.isEmpty()) {
            loadJob = observeShortsList()
            viewModelScope.launch(exceptionHandler) {
                shortsPagingUseCase.load()
            }
        }
    }

    /**
     * Example: the initial item is A and the use case emits [B, A, C]. The merged list is then [A,
     * B, C], because distinctBy keeps the first occurrence of each equal key.
     */
    private fun observeShortsList(): Job =
        shortsPagingUseCase.getShortsKeys()
            .map { items ->
                // 초기 아이템을 앞에 두고 중복 제거
                (allItems + items).toList().distinctBy { it }.toList().also { currentItems = it }
            }
            .onEach(::updateShortsList)
            .launchIn(viewModelScope)


    /**
     * 마지막 아이템이 보이면 목록 구독을 보장하고 다음 목록을 불러온다
     */
    final override fun onLastItemVisible() {
        // This guard keeps a single collector, even though load runs on every call.
        if (loadJob == null) {
            loadJob = observeShortsList()
        }

        viewModelScope.launch(exceptionHandler) {
            shortsPagingUseCase.load()
        }
    }

    /**
     * Example: the previous page is 2 and the current page is 3. The direction is UP, the page id
     * is item 2 and the item id is item 3.
     */
    final override fun onItemPlayStateChanged(currentPage: Int, logSwipe: Boolean) {
        val prev = previousPage
        previousPage = currentPage
        if (logSwipe && prev != null) {
            viewModelScope.launch {
                // Moving to a later page is an upward swipe; the ids are the shorts left and reached.
                val direction = if (prev < currentPage) AnalyticsEvent.Direction.UP else AnalyticsEvent.Direction.DOWN
                gripLogger.logSwipe(
                    LogEvent(
                        "shorts",
                        "body",
                        null,
                        AnalyticsEvent(direction = direction, pageShortsId = currentItems[prev].shortsId, itemShortsId = currentItems[currentPage].shortsId),
                    ),
                )
            }
        }
    }

    /**
     * copy keeps any other ui-state fields as they were.
     */
    private fun updateShortsList(items: List<ShortsKeyDomain>) {
        itemsState.update {
            it.copy(
                shortsItems = items.map(::toFragmentInfo),
            )
        }
    }


    companion object {
        /**
         * The page id is the key's hashCode, so equal keys produce the same id.
         */
        fun toFragmentInfo(shorts: ShortsKeyDomain) = FragmentInfo(
            shorts.hashCode().toLong(),
            null,
            ShortsFragment::class.java,
            Bundle().apply {
                putString(
                    "shortsId",
                    shorts.shortsId,
                )
                putString(
                    "coverUrl",
                    shorts.coverUrl,
                )
            },
        )
    }
}
