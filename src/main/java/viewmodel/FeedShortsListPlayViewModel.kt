/*
 * Holds the list of shorts shown for one feed entry, starting from the single opened item and
 * growing as the paging use case adds pages. Construction starts the first page load, fetches the
 * feed's shorts to find those placed before the opened item, and may queue a product dialog. Page
 * lists pass through ShortsListFlow and ShortsListDedupFlow into updateShortsList, which turns
 * each key into a ShortsFragment entry in uiState. Failed loads go to errorHandler, which queues a
 * toast, and play-state callbacks log swipes between positions of currentItems.
 */
package viewmodel

import app.analytics2.GripLogger
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.shorts.ui.play.view.fragment.ShortsFragment
import shorts.effect.ShortsEffect
import app.feed.actions.FeedActions
import app.domain.entry.Category
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.domain.entry.ResourceIds2 as FeedTabType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import app.shorts.listplay.ListPlayCallback
import app.neterror.ErrorMessageConverter
import shorts.usecase.ShortsKeyDomain
import show.grip.domain.model.ContentKeyWithCover
import app.ui.state2.ShortsListPlayUiState
import timber.log.Timber
import app.usecase.LoadMoreUseCase
import app.usecase.loadUnit
import app.usecase.observeUnit
class FeedShortsListPlayViewModel(
    val feed: FeedActions,
    val errorMessageConverter: ErrorMessageConverter,
    val gripLogger: GripLogger,
    val pagingUseCase: LoadMoreUseCase<Unit, ContentKeyWithCover>,
    val initialContent: ShortsKeyDomain,
    val feedId: Long,
    val startTime: Int,
    val feedTabType: FeedTabType,
    val productId: String?,
    val savedStateHandle: SavedStateHandle,
) : ViewModel(), ListPlayCallback {
    /**
     * Position from the last play-state callback; it is null until the first one, so that first
     * call never logs a swipe.
     */
    var lastPosition: Int? = null

    /**
     * The load coroutines use this handler; orEmpty turns a null converted message into empty
     * toast text.
     */
    val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("ShortsListPlayViewModel")
        Timber.e(throwable)
        // trySend never suspends. The buffered channel queues the effect behind any one still
        // waiting.
        effectChannel.trySend(ShortsEffect.ShowErrorToast(errorMessageConverter.getErrorMessage(throwable).orEmpty()))
    }

    // Feed items that come before the initial content
    val loadedItems = ArrayList<ShortsKeyDomain>()

    val initialItems: List<ShortsKeyDomain> = listOf(initialContent)

    /**
     * Latest list behind the UI, indexed by the positions passed to onItemPlayStateChanged; both
     * updateShortsList and ShortsListDedupFlow assign it.
     */
    var currentItems: List<ShortsKeyDomain> = initialItems

    val itemsState = MutableStateFlow(ShortsListPlayUiState(shortsItems = initialItems.map { toFragmentInfo(it) }))

    val uiState: StateFlow<ShortsListPlayUiState> = itemsState.asStateFlow()

    /**
     * Buffered, so if no one is collecting, effects are kept in order until collection starts.
     */
    internal val effectChannel = Channel<ShortsEffect>(Channel.BUFFERED)

    internal val effect: Flow<ShortsEffect> = effectChannel.receiveAsFlow()

    var listJob: Job? = null

    init {
        if (initialItems.isEmpty()) {
            listJob = observeShortsList()
        }
        viewModelScope.launch(errorHandler) {
            pagingUseCase.loadUnit(true).await()
        }
        viewModelScope.launch(errorHandler) {
            // Example: feed keys a, b, c, d with opened item c leave loadedItems as a, b, and if c
            // is absent all four are kept. They reach the UI only on the next page emission, when
            // the dedup flow reads loadedItems.
            val keys = feed.feedLoaderUseCase.loadContents(feedTabType, feedId, Category.SHORTS)
                .map { ShortsKeyDomain(shortsId = it.contentId, coverUrl = it.coverUrl) }
            val initialId = initialContent.shortsId
            val preceding = ArrayList<ShortsKeyDomain>()
            for (item in keys) {
                if (item.shortsId == initialId) {
                    break
                }
                preceding.add(item)
            }
            loadedItems.addAll(preceding)
        }
        // The saved productId entry is overwritten and the dialog effect is queued during
        // construction; the buffered channel holds it until effect is collected.
        if (!productId.isNullOrBlank()) {
            savedStateHandle["productId"] = ""
            effectChannel.trySend(ShortsEffect.ShowProductDialog(initialContent.shortsId, productId))
        }
    }

    fun updateShortsList(items: List<ShortsKeyDomain>) {
        this.currentItems = items
        itemsState.value = ShortsListPlayUiState(shortsItems = items.map { toFragmentInfo(it) })
    }

    /**
     * The id comes from the key's hashCode; only the item whose shortsId matches the opened one
     * gets startTime in its bundle, and every other item gets 0.
     */
    fun toFragmentInfo(shorts: ShortsKeyDomain): FragmentInfo {
        val id = shorts.hashCode().toLong()
        val bundle =
            Bundle().apply {
                putString("shortsId", shorts.shortsId)
                putString("coverUrl", shorts.coverUrl)
                putInt(
                    "startTime",
                    if (initialContent.shortsId == shorts.shortsId) {
                        startTime
                    } else {
                        0
                    },
                )
            }
        return FragmentInfo(id, null, ShortsFragment::class.java, bundle)
    }

    /**
     * Converts the paging stream to a Flow, maps it, prepends and dedupes, then feeds each result
     * to updateShortsList in viewModelScope, so collection stops when the view model is cleared.
     */
    fun observeShortsList(): Job {
        val flow = pagingUseCase.observeUnit().asFlow()
        val mappedFlow = ShortsListFlow(flow)
        val dedupedFlow = ShortsListDedupFlow(mappedFlow, this)
        return dedupedFlow.onEach(::updateShortsList).launchIn(viewModelScope)
    }

    override fun onLastItemVisible() {
        // The listJob check keeps a second observer from starting; each call still requests
        // another page with loadUnit(false).
        if (this.listJob == null) {
            this.listJob = observeShortsList()
        }
        viewModelScope.launch(errorHandler) {
            pagingUseCase.loadUnit(false).await()
        }
    }

    override fun onItemPlayStateChanged(position: Int, isPlaying: Boolean) {
        val previousPos = this.lastPosition
        this.lastPosition = position
        // lastPosition changes on every call, pauses included, but a swipe is logged only when
        // playback starts after an earlier position. Example: from 2 to 3 logs UP with page item 2
        // and item 3; both must be valid indexes into currentItems.
        if (isPlaying && previousPos != null) {
            viewModelScope.launch {
                // Moving to a later position is an upward swipe; the ids are the shorts left and reached.
                val direction = if (previousPos < position) AnalyticsEvent.Direction.UP else AnalyticsEvent.Direction.DOWN
                gripLogger.logSwipe(
                    LogEvent(
                        "shorts",
                        "body",
                        null,
                        AnalyticsEvent(direction = direction, pageShortsId = currentItems[previousPos].shortsId, itemShortsId = currentItems[position].shortsId),
                    ),
                )
            }
        }
    }
}
