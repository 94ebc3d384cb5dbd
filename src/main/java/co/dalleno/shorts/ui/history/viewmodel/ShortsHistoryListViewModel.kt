/*
 * Exposes the shorts viewing history to the UI as a paged list plus one-off events. The init job
 * loads the paged history once and caches it in the view model scope. It joins that history with a
 * locally kept set of deleted ids, so deleted rows disappear without a reload, then publishes a
 * Done state. Share, report and delete handlers send dialogs and toasts through one shared event
 * flow. Failures in the launched jobs go to a single handler that logs them and emits an error
 * toast.
 */
package co.dalleno.shorts.ui.history.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import app.autoplay.AutoPlayOnData
import app.neterror.ErrorMessageConverter
import shorts.history.ShortsHistoryListItem
import shorts.history.ShortsHistoryListItemShareData
import historylistener.ShortsHistoryListEvents
import almelia.event.AlmeLiaEvent
import almelia.event.AlmeLiaState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.analytics2.GripLogger
import app.feed.argument.ArgumentStore
import app.model5.ReportDomain
import app.shorts2.ShortsController
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import timber.log.Timber

class ShortsHistoryListViewModel(
    private val shorts: ShortsController,
    private val autoPlayOnData: AutoPlayOnData,
    internal val navigationArgument: ArgumentStore,
    internal val errorMessageConverter: ErrorMessageConverter,
    private val gripLogger: GripLogger,
) : ViewModel(), ShortsHistoryListEvents {

    /**
     * Starts as Loading and becomes Done only when the init job succeeds; if loading throws, it
     * stays Loading and the handler shows a toast.
     */
    private val _uiState = MutableStateFlow<AlmeLiaState>(AlmeLiaState.Loading)
    val uiStateFlow: StateFlow<AlmeLiaState> = _uiState.asStateFlow()

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never suspends or fails; when a
     * collector lags, a newer event replaces the older buffered one, and with no collector the
     * event is lost.
     */
    private val _events = MutableSharedFlow<AlmeLiaEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val eventsFlow: SharedFlow<AlmeLiaEvent> = _events.asSharedFlow()
    /**
     * Hands out the mutable flow itself, so code in the same module can emit events directly.
     */
    internal val events: MutableSharedFlow<AlmeLiaEvent> get() = _events

    /**
     * 로컬에서 삭제한 쇼츠 ID 목록
     */
    internal val deletedShortsIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * One instance serves every job launched below.
     */
    private val exceptionHandler = ShortsHistoryExceptionHandler()

    init {
        viewModelScope.launch(exceptionHandler) {
            // cachedIn keeps loaded pages in the view model scope, so each change to the deleted
            // set re-filters cached pages instead of fetching them again.
            val shortsHistory = shorts.getShortsHistory()
                .cachedIn(viewModelScope)

            // For example, with deleted ids {"a"} and a page holding a and b, only b reaches
            // ShortsHistoryListItem::of.
            val shortsItems = combine(shortsHistory, deletedShortsIds) { shortsList, deletedIds ->
                shortsList.filter { it.shortsId !in deletedIds }
            }.map { shortsList -> shortsList.map(ShortsHistoryListItem::of) }

            _uiState.value = AlmeLiaState.Done(
                list = shortsItems,
                isAutoPlayEnabled = autoPlayOnData.observe().asFlow().first(),
            )
        }
    }

    /**
     * Shared by the init load, share and delete jobs: logs the error and shows a converted message as a
     * toast.
     */
    private inner class ShortsHistoryExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key,
    ), CoroutineExceptionHandler {
        /**
         * The tag applies only to the next Timber call; a null converted message becomes an empty
         * toast text.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag("ShortsHistoryListViewModel")
            Timber.e(exception)
            _events.tryEmit(AlmeLiaEvent.ShowToast(errorMessageConverter.getErrorMessage(exception).orEmpty()))
        }
    }

    override fun onShareButtonClicked(itemSharedData: ShortsHistoryListItemShareData) {
        viewModelScope.launch(exceptionHandler) {
            // If fetching the URL throws, no share dialog is emitted and the handler shows the
            // error toast instead.
            val sharedUrl = shorts.getShortsSharedUrl(shortsId = itemSharedData.shortsId)
            val shareData = ShareData.ShortsShareData(
                sharedUrl,
                Referrer.Shorts(itemSharedData.shortsId),
                ShareData.Content(
                    itemSharedData.description,
                    itemSharedData.imageUrl,
                ),
                ShareData.ItemContent(
                    itemSharedData.profileUrl,
                    itemSharedData.userName,
                ),
                null,
                itemSharedData.viewCount,
            )
            _events.tryEmit(AlmeLiaEvent.ShowShareDialog(shareData))
        }
    }

    override fun onReportButtonClicked(shortsId: String) {
        // The report target is stored in the argument store, and the returned key is sent as navId
        // so the dialog can look it up.
        val argumentKey = navigationArgument.setReportDetail(ReportDomain.ShortsReportDomain(shortsId = shortsId))
        _events.tryEmit(AlmeLiaEvent.ShowReportDialog(navId = argumentKey))
    }

    override fun onDeleteButtonClicked(shortsId: String) {
        viewModelScope.launch(exceptionHandler) {
            // The local set is updated only after the remote delete returns; on failure the row
            // stays visible.
            shorts.deleteShortsHistory(shortsId = shortsId)
            // 로컬에서 삭제 처리
            deletedShortsIds.update { it + shortsId }
            _events.tryEmit(AlmeLiaEvent.ShowDeleteItemCompleteToast)
        }
    }

    /**
     * 최근 본 항목 로그
     */
    fun trackRecentlyViewed(
        position: Int,
        type: String,
        shortsId: String,
        userId: String
    ) {
        // type is the tapped area ("shorts" or "user"), logged as the item; position is the row.
        gripLogger.logClick(
            LogEvent(
                page = "recently_viewed_items",
                section = "list",
                item = type,
                eventLog = AnalyticsEvent(
                    index = position,
                    itemShortsId = shortsId,
                    itemUserId = userId,
                )
            )
        )
    }

    override fun onCleared() {
        // Clears the controller's history cache before the base cleanup runs.
        shorts.clearShortsHistoryCache()
        super.onCleared()
    }
}
