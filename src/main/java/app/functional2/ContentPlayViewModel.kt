/*
 * Drives a content player screen by keeping a list of playable contents that starts with the
 * initially opened content and continues with the feed entries after it. It also tracks the
 * current index and persists the current content to saved state. Feed contents are fetched once in
 * a coroutine into contentsSubject, which ViewState combines with the saved initial content into
 * the list exposed as LiveData. Moving the current index onto the last item bumps a page counter,
 * and a reload or an auth user change resets that counter to zero. A product id passed in is
 * turned into one OpenProductEvent, delivered through contentsFlow, and then cleared from saved
 * state.
 */
package app.functional2

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import contentplay.ContentPlayViewState
import app.neterror.ErrorMessageConverter
import event.OpenProductEvent
import feed.Feed
import feedmodel.FeedEntryTypeDomain
import feedmodel.FeedTabDomain
import feedscreen.FeedViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.analytics2.GripLogger
import app.convert.toOptional
import reactive.liveDataOf
import reactive.put
import reactive.putInitial
import app.common2.toFlowable
import reactive.toLiveData
import sharing.shareReplay
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.UserNameUseCase as GetAuthUserIdUseCase
import usecase.PagingUseCase
import usecase.observe

/**
 * The feed tab, feed id and entry type select which feed contents are fetched, and initialContent
 * is both the head of the shown list and the anchor for trimming the feed.
 */
class ContentPlayViewModel constructor(
    application: Application,
    private val errorMessageConverter: ErrorMessageConverter,
    private val getAuthUserId: GetAuthUserIdUseCase,
    private val gripLogger: GripLogger,
    private val feed: Feed,

    private val pagingUseCase: PagingUseCase<Unit, ContentKeyWithCover>,
    private val commonBrabeLia: CallbackSink,

    private val lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,

    private val initialContent: ContentKeyWithCover,
    private val referrer: PageLogReferrer,
    private val feedId: Long,
    private val feedEntryTypeDomain: FeedEntryTypeDomain,
    private val feedPosition: Int,
    private val feedTabDomain: FeedTabDomain,
    productId: String?
) : BaseViewModel(application) {

    /**
     * Keeps the current content and the pending product id in the SavedStateHandle under the fixed
     * keys "currentContent" and "productId", which ViewState and the view model's init read back.
     */
    class SavedContent(
        val savedStateHandle: SavedStateHandle,
        initialContent: ContentKeyWithCover,
        productId: String?
    ) {

        /**
         * Seeds both keys through putInitial when the holder is built; savedContent is declared
         * before viewState, so this runs before ViewState reads "currentContent".
         */
        init {
            savedStateHandle.putInitial("currentContent", initialContent)
            savedStateHandle.putInitial("productId", productId)
        }

        /**
         * Called from ViewState only while the lifecycle is resumed, so the stored value follows
         * the item the user is on.
         */
        fun setCurrentContent(currentContent: ContentKeyWithCover) {
            savedStateHandle.put("currentContent", currentContent)
        }
    }

    private val savedContent = SavedContent(savedStateHandle, initialContent, productId)

    /**
     * Holds the feed contents that follow the initial one; it starts empty so combineLatest can
     * emit the initial content alone before the fetch completes.
     */
    private val contentsSubject: BehaviorRelay<List<ContentKeyWithCover>> = BehaviorRelay.createDefault(emptyList())
    /**
     * CONFLATED keeps only the latest unreceived event, so trySend never waits for buffer room.
     */
    private val eventChannel = Channel<OpenProductEvent>(Channel.CONFLATED)

    inner class ViewState : ContentPlayViewState {

        // The list mapping never reads this value; each change only makes combineLatest emit the
        // list again.
        override val pageIndexRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
        override val reloadRelay: PublishRelay<Unit> = PublishRelay.create()
        // Has no default, so nothing is saved or paged until the view pushes an index.
        override val currentIndexRelay: BehaviorRelay<Int> = BehaviorRelay.create()
        override val contentsLiveData: LiveData<Pair<List<ContentKeyWithCover>, Int>>
        override val loadingLiveData: LiveData<Int>

        init {
            // Only the first saved value is taken, so later setCurrentContent calls do not change
            // the head of the list.
            val initialContentFlowable = savedContent.savedStateHandle
                .liveDataOf<ContentKeyWithCover>("currentContent")
                .toFlowable()
                .take(1L)

            // Debounced updates of the list, starting right away with the initial content alone
            val contentsLiveDataSource = Flowable.merge(
                Flowables.combineLatest(
                    initialContentFlowable,
                    contentsSubject.toFlowable(),
                    pageIndexRelay.toFlowable()
                )
                    .switchMap { (initial, items, _) -> Flowable.just(listOf(initial) + items) }
                    .distinctUntilChanged()
                    .debounce(500L, TimeUnit.MILLISECONDS),
                initialContentFlowable.map { listOf(it) }
            ).shareReplay()

            // The index is read when the list emits, falling back to 0 before any index has been
            // set.
            contentsLiveData = contentsLiveDataSource.map { items -> Pair(items, currentIndexRelay.value ?: 0) }.toLiveData()
            loadingLiveData = currentIndexRelay.toLiveData()

            val compositeDisposable = compositeDisposable

            // For example, items [B, C] at index 1 while RESUMED saves C, while index 5 yields an
            // empty optional and nothing is saved.
            Flowables.combineLatest(
                contentsLiveDataSource,
                currentIndexRelay.toFlowable(),
                lifecycleHandle.states()
            ) { items, index, state -> Pair(items.getOrNull(index).toOptional(), state) }
                .filter { (_, state) -> state == Lifecycle.State.RESUMED }
                .map { (content, _) -> content }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { content -> content.value?.let(savedContent::setCurrentContent) }
                .addTo(compositeDisposable)

            // With 3 items lastIndex is 2, so reaching index 2 raises the page from 0 to 1; with
            // an empty list lastIndex is -1 and any index triggers. Index values that arrive
            // before the list's first emission are dropped by withLatestFrom.
            currentIndexRelay.toFlowable()
                .withLatestFrom(contentsLiveDataSource)
                .doOnNext { (index, items) ->
                    if (index >= items.lastIndex) pageIndexRelay.accept((pageIndexRelay.value ?: 0) + 1)
                }
                .subscribe()
                .addTo(compositeDisposable)

            // A reload request or any emission of the auth user id resets the page counter to 0.
            val authUserIdChanges = getAuthUserId.observe().map { Unit }
            Flowable.merge(reloadRelay.toFlowable().map { Unit }, authUserIdChanges)
                .switchMapCompletable { Completable.fromAction { pageIndexRelay.accept(0) } }
                .subscribe()
                .addTo(compositeDisposable)
        }
    }
    val viewState = ViewState()

    val contentsFlow: Flow<OpenProductEvent> = eventChannel.receiveAsFlow()

    init {
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            handleError(exception)
        }

        // Runs once at construction. A failure in the fetch goes through errorHandler to
        // handleError, and contentsSubject then stays empty.
        viewModelScope.launch(errorHandler) {
            val contents = feed.getFeedContentKey
                .execute(feedTabDomain, feedId, feedEntryTypeDomain)
                .map { ContentKeyWithCover(it.contentId, it.contentType, it.cover) }
            // Only the contents listed after the initial one are kept
            val notYetPlayed = contents.drop(contents.indexOfFirst { it.contentId == initialContent.contentId } + 1)
            // Feed [A, B, C] with initial B gives [C], and the shown list becomes [B, C]. If the
            // initial id is absent, the whole feed is kept.
            contentsSubject.accept(notYetPlayed)
        }

        // A product id still present in saved state triggers a single product open event for the
        // initial content.
        savedStateHandle.get<String>("productId")?.let { productId ->
            val referrer = when (initialContent.contentType) {
                ContentType.VIDEO_LIVE -> Referrer.Live(initialContent.contentId)
                ContentType.VIDEO_LIVE_VOD -> Referrer.Vod(initialContent.contentId)
                else -> Referrer.Clip(initialContent.contentId)
            }
            val playableContent = PlayType.fromContentKey(initialContent.contentKey)
            eventChannel.trySend(
                OpenProductEvent(
                    playableContent = playableContent,
                    productId = productId,
                    isPurchased = false,
                    referrer = referrer
                )
            )
            // Clearing the key means a view model rebuilt from this saved state finds no product
            // id and does not open the product again.
            savedStateHandle["productId"] = null
        }
    }

    /**
     * Turns the throwable into a user message shown as a toast, then logs it.
     */
    private fun handleError(throwable: Throwable) {
        val errorMsg = errorMessageConverter.getErrorMessage(throwable)
        commonBrabeLia.showToast(errorMsg)
        Timber.tag("ContentsPlayViewModel")
        Timber.e(throwable)
    }


    /**
     * Builds the view model from screen-level dependencies plus the same navigation arguments the
     * constructor takes.
     */
    interface ContentPlayViewModelFactory {

        fun create(
            feedViewModel: FeedViewModel,
            commonBrabeLiaProvider: CommonBrabeLiaViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            initialContent: ContentKeyWithCover,
            referrer: PageLogReferrer,
            feedId: Long,
            feedEntryTypeDomain: FeedEntryTypeDomain,
            feedPosition: Int,
            feedTabDomain: FeedTabDomain,
            productId: String?
        ): ContentPlayViewModel
    }

}
