/*
 * Drives a paged, vertically played list of shorts that starts from one given item. The init block
 * requests the first page and, when a product id is present, queues an action event.
 * onLastItemVisible starts a single subscription to the paging stream and asks for more pages.
 * Each emitted page is merged behind the initial item, deduplicated by id, kept in currentItems
 * and published through items as fragment descriptions. Play-state callbacks look up the previous
 * and current positions in currentItems to log a start event, and failed page loads are logged and
 * sent through events as messages.
 */
package shorts.listplay.viewmodel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ContentType
import app.analytics2.GripEvent
import app.analytics2.GripLogger
import timber.log.Timber as Logger
import app.neterror.ErrorMessageConverter
import app.shorts.listplay.ListPlayCallback
import app.ui.event.UiEvent
import app.ui.state2.ShortsListPlayUiState
import app.usecase.MediaDiscoverUseCase as DiscoverMediaUseCase
import app.usecase.LoadMoreUseCase
import app.usecase.loadUnit
import app.usecase.observeUnit
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.shorts.ui.play.view.fragment.ShortsFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import shorts.usecase.ShortsKeyDomain
import show.grip.domain.model.ContentKeyWithCover

class MediaShortsListPlayViewModel(
    private val errorMessageConverter: ErrorMessageConverter,
    private val gripLogger: GripLogger,
    private val pagingUseCase: LoadMoreUseCase<Unit, ContentKeyWithCover>,
    private val initialContent: ShortsKeyDomain,
    private val productId: String?,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), ListPlayCallback {

    /**
     * Creation contract that takes the discovery use case, the initial item, an optional product
     * id and saved state; the constructor's error converter, logger and paging use case are not
     * among its parameters.
     */
    interface ViewModelFactory {
        fun create(
            discoverMediaUseCase: DiscoverMediaUseCase,
            initialContent: ShortsKeyDomain,
            productId: String?,
            savedStateHandle: SavedStateHandle
        ): MediaShortsListPlayViewModel
    }

    /** Builds the view model for one screen: the injector reads the screen's arguments around [ViewModelFactory]. */
    fun interface Factory {
        fun create(savedStateHandle: SavedStateHandle): MediaShortsListPlayViewModel
    }

    /**
     * Position from the previous play-state callback, whether it paused or played; null until the
     * first callback.
     */
    private var lastPosition: Int? = null
    private val exceptionHandler = ErrorHandler()
    /**
     * Placed first in every merge, so its entries win over initial and fetched items that share an
     * id.
     */
    private val loadedItems = mutableListOf<ShortsKeyDomain>()

    private val initialItems = listOf(initialContent)
    /**
     * Last merged list, replaced together with each update of items; play-state positions are
     * resolved against it.
     */
    private var currentItems = initialItems
    
    private val itemsState = MutableStateFlow(
        ShortsListPlayUiState(initialItems.map { createFragmentInfo(it) })
    )
    val items: StateFlow<ShortsListPlayUiState> = itemsState.asStateFlow()

    /**
     * BUFFERED keeps undelivered events in order, so an error message sent before
     * collection starts is queued behind the product action.
     */
    private val eventChannel = Channel<UiEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    /**
     * Collector of the paging stream; once non-null, onLastItemVisible does not start a second
     * collector.
     */
    private var loadJob: Job? = null

    init {
        if (initialItems.isEmpty()) {
            loadJob = observeShortsList()
        }

        viewModelScope.launch(exceptionHandler) {
            // true requests the first page; await suspends until the Rx result completes, so a
            // failure reaches exceptionHandler, which logs it and sends a message event.
            pagingUseCase.loadUnit(true).await()
        }

        if (!productId.isNullOrBlank()) {
            // Overwrites the saved entry with an empty string, so any later read of that entry
            // fails the isNullOrBlank check and the action is not queued again.
            savedStateHandle["productId"] = ""
            eventChannel.trySend(UiEvent.UiEventAction(initialContent.shortsId, productId))
        }
    }

    private fun observeShortsList() =
        pagingUseCase.observeUnit()
            .asFlow()
            .map {
                it.map { info -> ShortsKeyDomain(info.contentId, info.coverUrl) }
            }
            .map {
                // Merge loaded, initial and fetched items, keeping the first entry per id
                val merged = (loadedItems + initialItems + it).toList()
                    .distinctBy { item -> item.shortsId }
                    .toList()
                // Example: initial A and fetched [B, A, C] give [A, B, C], so the initial item
                // keeps index 0.
                currentItems = merged
                merged
            }
            .onEach(::updateShortsList)
            .launchIn(viewModelScope)

    private fun updateShortsList(items: List<ShortsKeyDomain>) {
        itemsState.update {
            it.copy(
                shortsItems = items.map { shortsKeyDomain ->
                    createFragmentInfo(shortsKeyDomain)
                }
            )
        }
    }

    override fun onLastItemVisible() {
        if (loadJob == null) {
            loadJob = observeShortsList()
        }

        viewModelScope.launch(exceptionHandler) {
            // false requests the next page; a failure takes the same path as the first load.
            pagingUseCase.loadUnit(false).await()
        }
    }

    override fun onItemPlayStateChanged(position: Int, isPlay: Boolean) {
        // The old value is read before the overwrite, and the stored position changes on every
        // call, so a pause followed by a play on another item still logs the paused item as the
        // start.
        val lastPosition = lastPosition
        this.lastPosition = position
        if (isPlay && lastPosition != null) {
            viewModelScope.launch {
                // Example: a play at 2 after any callback at 1 logs start currentItems[1] and end
                // currentItems[2]; an index outside currentItems logs nothing.
                currentItems.getOrNull(lastPosition)?.let { last ->
                    currentItems.getOrNull(position)?.let { current ->
                        viewModelScope.launch {
                            gripLogger.logEvent(
                                GripEvent.StartShortsEvent(
                                    contentType = ContentType.SHORTS,
                                    contentId = initialContent.shortsId,
                                    startContentId = last.shortsId,
                                    endContentId = current.shortsId
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        private fun createFragmentInfo(shortsKey: ShortsKeyDomain): FragmentInfo {
            val cls = ShortsFragment::class.java
            val bundle = Bundle()
            bundle.putString("shortsId", shortsKey.shortsId)
            bundle.putString("coverUrl", shortsKey.coverUrl)
            bundle.putInt(
                "startTime",
                0
            )
            // The id comes from the key's hashCode, so equal keys always produce the same id
            // across list updates.
            return FragmentInfo(shortsKey.hashCode().toLong(), null, cls, bundle)
        }
    }

    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * Runs for uncaught failures of coroutines launched with this handler; trySend does not
         * suspend, and it returns a failed result without delivering when the channel cannot take
         * the event.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.tag("MediaShortsListPlayView").e(exception)
            eventChannel.trySend(UiEvent.UiEventMessage(errorMessageConverter.getErrorMessage(exception)))
        }
    }
}
