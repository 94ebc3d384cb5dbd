/*
 * Backs a list-play screen of promotion shorts, exposing fragment descriptions through uiState and
 * one-off actions through uiEvent. The list starts as the single initial item. Once the paging
 * stream is collected, each page emission is merged with the entries last received from
 * getPreviousPromotionShorts and with the initial item. That merged list replaces the UI state and
 * becomes the lookup table for play marks. The coroutines launched for loads, for the repository
 * observer and for play marks send failures to ErrorHandler, which logs them and queues an error
 * toast.
 */
package app.shorts.promotion2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.neterror.ErrorMessageConverter
import app.analytics2.GripLogger
import app.usecase.GetPreviousShortsRepositoryUseCase
import app.usecase.LoadMoreUseCase as GetPreviousShortsUseCase
import app.usecase.DiscoverPromotionMediaPlayPagingUseCase as PromotionShortsPagingUseCase
import app.usecase.loadUnit
import app.usecase.observeUnit
import shorts.actions.ShortsAction
import app.shorts.listplay.ListPlayCallback
import shorts.usecase.ShortsKeyDomain
import app.ui.state2.ShortsListPlayUiState
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.shorts.ui.play.view.fragment.ShortsFragment
import show.grip.domain.model.ContentKeyWithCover
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await

class PromotionShortsListPlayViewModel(
    private val errorMessageConverter: ErrorMessageConverter,
    private val gripLogger: GripLogger,
    private val getPreviousPromotionShorts: GetPreviousShortsRepositoryUseCase,
    private val pagingUseCase: GetPreviousShortsUseCase<Unit, ContentKeyWithCover>,
    private val initialContent: ShortsKeyDomain,
    private val mediaId: String,
    private val productId: String?,
    private val startTimeMs: Long,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), ListPlayCallback {

    private val exceptionHandler = ErrorHandler()
    /**
     * Holds the latest repository entries, cleared and refilled on each emission; it is read only
     * when a paging emission is merged, so a change here reaches the UI only with the next page
     * emission.
     */
    private val shortsList = ArrayList<ShortsKeyDomain>()
    private val initialList: List<ShortsKeyDomain> = listOf(initialContent)
    /**
     * Positions given to onItemPlayStateChanged index this list; until the first merged emission
     * it holds just the initial item, so any other position resolves to null.
     */
    private var currentList: List<ShortsKeyDomain> = initialList
    private val mutableListState =
        MutableStateFlow<ShortsListPlayUiState>(ShortsListPlayUiState(
            shortsItems = initialList.map { initialItem ->
                createFragmentInfo(initialItem)
            }
        ))
    val uiState: StateFlow<ShortsListPlayUiState> = mutableListState.asStateFlow()

    /**
     * BUFFERED keeps undelivered events in order, so an error toast sent before anyone collects
     * is queued behind a pending product dialog.
     */
    private val mutableEvent = Channel<ShortsAction>(Channel.BUFFERED)
    val uiEvent: Flow<ShortsAction> = mutableEvent.receiveAsFlow()

    private var observeShortsListJob: Job? = null

    init {
        if (initialList.isEmpty()) {
            observeShortsListJob = observeShortsList()
        }

        viewModelScope.launch(exceptionHandler) {
            // The first load passes true; loads requested from onLastItemVisible pass false.
            pagingUseCase.loadUnit(true).await()
        }
        viewModelScope.launch(exceptionHandler) {
            getPreviousPromotionShorts.observe(startTimeMs = startTimeMs, shortsId = mediaId)
                .asFlow()
                .onEach { entries ->
                    shortsList.clear()
                    shortsList.addAll(entries.map { ShortsKeyDomain(shortsId = it.shortsId, coverUrl = it.coverUrl) })
                }
                .collect()
        }

        // Only a non-blank productId queues the dialog, and the saved "productId" entry is
        // overwritten first; trySend on the buffered channel succeeds before any collector exists,
        // so the event waits for the screen.
        productId?.takeIf { it.isNotBlank() }?.let {
            savedStateHandle["productId"] = ""
            mutableEvent.trySend(ShortsAction.ShowProductDialog(
                shortsId = initialContent.shortsId,
                productId = it
            ))
        }
        
    }

    /**
     * Launches the collector that merges each paging emission, and callers keep the returned Job
     * so a second collector is not started. Example merge: shortsList [A, B], initial [B] and page
     * [C, A] join to A B B C A, reverse to A C B B A, dedupe to A C B, and reverse back to B C A,
     * so A takes its page position and B takes its initial one.
     */
    fun observeShortsList(): Job {
        val flowSourceLists = pagingUseCase.observeUnit()
            .asFlow()
            .map { list ->
                list.map { ShortsKeyDomain(
                    shortsId = it.contentId,
                    coverUrl = it.coverUrl
                ) }
            }
        // Duplicates keep their last occurrence while the order stays the same.
        return flowSourceLists.map {
            (shortsList + initialList + it).reversed().distinctBy { it.shortsId }.reversed().apply {
                // currentList is replaced on every emission; the played marks look their pages up in it.
                currentList = this
            }
        }.onEach(::updateShortsList).launchIn(viewModelScope)
    }

    /**
     * Rebuilds every FragmentInfo from the merged list; ids come from item hash codes, so an item
     * equal to an earlier one gets the same id.
     */
    private fun updateShortsList(list: List<ShortsKeyDomain>) {
        mutableListState.value = ShortsListPlayUiState(
            shortsItems = list.map { item -> createFragmentInfo(item) }
        )
    }

    /**
     * The paging collector is started on the first call only, but a next-page load is requested on
     * every call, including repeated calls.
     */
    override fun onLastItemVisible() {
        if (observeShortsListJob == null) {
            observeShortsListJob = observeShortsList()
        }
        viewModelScope.launch(exceptionHandler) {
            pagingUseCase.loadUnit(false).await()
        }
    }

    private var lastPosition: Int? = null
    /**
     * lastPosition moves on every call, playing or not, and a mark is sent only when playback
     * starts and a previous position is known. Example: (0, playing) sends nothing; (1, paused)
     * stores 1; (2, playing) marks with the items at 1 and 2.
     */
    override fun onItemPlayStateChanged(position: Int, isPlaying: Boolean) {
        val lastPosition = this.lastPosition
        this.lastPosition = position
        if (isPlaying && lastPosition != null) {
            // A failure here is logged and shown as a toast.
            viewModelScope.launch(exceptionHandler) {
                getPreviousPromotionShorts.markPlayedShorts(currentList.getOrNull(lastPosition), currentList.getOrNull(position))
            }
        }
    }

    /** Builds the view model for one screen: the injector reads the screen's arguments around [ShortsListFactory]. */
    fun interface Factory {
        fun create(savedStateHandle: SavedStateHandle): PromotionShortsListPlayViewModel
    }

    interface ShortsListFactory {
        fun create(
            pagingUseCase: PromotionShortsPagingUseCase,
            initialContent: ShortsKeyDomain,
            mediaId: String,
            productId: String?,
            startTimeMs: Long,
            savedStateHandle: SavedStateHandle,
        ): PromotionShortsListPlayViewModel
    }

    /**
     * Inner so it can reach the event channel and the error converter; it acts only on the
     * coroutines launched with exceptionHandler.
     */
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag(TAG).e(exception)
            mutableEvent.trySend(ShortsAction.ShowErrorToast(errorMessageConverter.getErrorMessage(exception)))
        }
    }

    companion object {
        private const val TAG = "PromotionShortsListPlayView"

        /**
         * The bundle always asks for a start time of 0, and the FragmentInfo id is the item's
         * hashCode widened to Long.
         */
        private fun createFragmentInfo(shorts: ShortsKeyDomain) =
            FragmentInfo(
                shorts.hashCode().toLong(),
                null,
                ShortsFragment::class.java,
                Bundle().apply {
                    putString("shortsId", shorts.shortsId)
                    putString("coverUrl", shorts.coverUrl)
                    putInt("startTime", 0)
                }
            )
    }
}
