/*
 * Drives a swipeable pager of content pages: it builds the page list from earlier promotion
 * contents, the content the screen opened with and pages loaded through pagingUseCase, and exposes
 * that list to the pager as fragment descriptions. The chosen page is written back into the
 * SavedStateHandle, so a restored screen rebuilds its list around the last shown content. Loads
 * start on every emission of getAuthUserId and on the pager's last-page signal. A product id, when
 * present, becomes one product-list dialog event. The order of property initialisation matters:
 * SavedStateStore, then the relay, then PlayState, then the event setup.
 */
package app.callback5

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.toLiveData
import app.analytics2.GripLogger
import app.callbacks6.ProductListAndCartDialogFragmentArgs
import app.events.CallbackSink
import app.convert.toOptional
import extensions.initValue
import extensions.putValue
import extensions.savedStateLiveData
import app.common2.toBufferedFlowable
import app.common2.toFlowable
import app.ui.contract.PagerState
import app.content.mapping.ContentFragmentArgs
import app.main.navigation.LoadMoreType
import app.usecase.LoadMoreUseCase
import app.usecase.UserNameUseCase
import app.viewmodel2.BaseViewModel
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.presentation.contentplay.ContentFragment
import show.grip.presentation.contentplay.ContentParam
import timber.log.Timber

/**
 * Each constructor value is read once, during construction, by the init blocks below or by
 * PlayState.
 */
class ContentsPlayViewModel(
    application: Application,
    val errorMessageConverter: ThrowableMessageMapper,
    val getAuthUserId: UserNameUseCase,
    val gripLogger: GripLogger,
    val pagingUseCase: LoadMoreUseCase<Unit, ContentKeyWithCover>,
    val commonBrabeLia: CallbackSink,
    val lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    val initialContent: ContentKeyWithCover,
    val referrer: PageLogReferrer,
    val position: Int,
    productId: String?,
    previousPromotionContents: List<ContentKeyWithCover>
) : BaseViewModel(application) {
    /**
     * Built before the init block below reads "productId": initValue seeds it on first creation
     * only, so a restored process keeps whatever was saved, including the null written after the
     * event was sent.
     */
    val savedStateStore = SavedStateStore(
        savedStateHandle = savedStateHandle,
        initialContent = initialContent,
        productId = productId
    )

    /**
     * Seeded with a value so the page list can be built without waiting; these contents are placed
     * in front of the current content.
     */
    val previousPromotionContentsRelay: BehaviorRelay<List<ContentKeyWithCover>> =
        BehaviorRelay.createDefault(previousPromotionContents)

    /**
     * Declared after savedStateStore and previousPromotionContentsRelay because its init block
     * reads both; placed above them, it would read them before they are assigned.
     */
    val playState = PlayState()

    /**
     * The flow delivers each event to a single collector, and the event waits in the channel until
     * someone collects it.
     */
    val events: Flow<ProductListAndCartDialogFragmentArgs>

    init {
        // CONFLATED capacity means trySend below succeeds without a collector, and only the newest
        // unread event is kept.
        val eventChannel = Channel<ProductListAndCartDialogFragmentArgs>(Channel.CONFLATED)
        events = eventChannel.receiveAsFlow()

        // 저장된 상품 ID가 있으면 상품 목록 이벤트를 한 번만 보낸다
        val pendingProductId = savedStateHandle.get<String>("productId")
        // The value comes from saved state rather than the constructor argument, so a restored
        // screen that already sent the event finds null here and skips it.
        if (pendingProductId != null) {
            val contentId = initialContent.contentId
            // The referrer follows the content type: VIDEO_LIVE gives Live, VIDEO_LIVE_VOD gives
            // Vod, and any other type gives Clip. For example, a VIDEO_LIVE_VOD content produces
            // Referrer.Vod(contentId).
            val logReferrer = when (initialContent.contentType) {
                ContentType.VIDEO_LIVE ->
                    Referrer.Live(contentId)

                ContentType.VIDEO_LIVE_VOD ->
                    Referrer.Vod(contentId)

                else ->
                    Referrer.Clip(contentId)
            }
            eventChannel.trySend(
                ProductListAndCartDialogFragmentArgs(
                    playType = PlayType.createContent(initialContent.contentKey),
                    productId = pendingProductId,
                    showCart = false,
                    referrer = logReferrer
                )
            )
            // Clearing the key after sending makes the event one-shot across process restore.
            savedStateHandle["productId"] = null
        }
    }

    /**
     * In the shown code this is used only when the first load fails; later page failures are
     * logged without a toast.
     */
    private fun handleError(e: Throwable) {
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
        Timber.tag("ContentsPlayViewModel").e(e)
    }

    /**
     * The pager reads fragmentsLiveData and talks back through the three relays that the
     * overridden getters hand out.
     */
    inner class PlayState : PagerState {
        /**
         * Each new value restarts the switchMap below, which re-subscribes to
         * pagingUseCase.observe. The page number itself is not used when the list is built.
         */
        val pageNumberRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
        val promotionContentRelay: PublishRelay<Unit> = PublishRelay.create()
        /**
         * The pager pushes the selected index here. With no default value, both save streams wait
         * for the first selection. For example, an index of 3 on a three-item list saves nothing.
         */
        val refreshCountry: BehaviorRelay<Int> = BehaviorRelay.create()
        @JvmField
        val fragmentsLiveData: LiveData<List<FragmentInfo>>

        override fun getFragmentsLiveData(): LiveData<List<FragmentInfo>> = fragmentsLiveData

        init {
            // take(1) keeps only the first saved value. Later updateCurrent writes therefore never
            // rebuild the list, while a restored screen starts from the last saved content.
            val initialContentFlowable = savedStateLiveData<ContentKeyWithCover>(
                "currentContent",
                savedStateStore.savedStateHandle
            ).toFlowable()
                .take(1L)

            // Items are ordered previous contents, then the current content, then loaded items.
            // For example, previous [A], current C and loaded [D, E] give [A, C, D, E]. Equal
            // consecutive lists are dropped before debounce.
            val loadedContents = Flowables.combineLatest(
                initialContentFlowable,
                previousPromotionContentsRelay.toBufferedFlowable(),
                pageNumberRelay.toBufferedFlowable()
            ).switchMap { (currentContent, previousContents, page) ->
                pagingUseCase.observe(Unit)
                    .map { loaded -> previousContents + currentContent + loaded }
                    .doOnError(Timber::e)
            }.distinctUntilChanged()

            // 첫 컨텐츠는 바로 내보내고, 불러온 목록은 500ms 동안 변화가 없을 때 반영한다
            val playContents = Flowable.merge(
                loadedContents.debounce(500L, TimeUnit.MILLISECONDS),
                initialContentFlowable.map { listOf(it) }
            )

            // One ContentFragment page per content; pages other than the content the screen was
            // opened with are logged as swipes, and only that content resumes at the given position.
            fragmentsLiveData = playContents
                .map { items ->
                    items.mapIndexed { index, content ->
                        val pageReferrer = if (content.contentId != initialContent.contentId) PageLogReferrer.Swipe(content.contentId) else referrer
                        val startPosition = if (content.contentId == initialContent.contentId) position else null
                        // The page id is the content's hashCode widened to Long, so equal contents
                        // map to the same id in every rebuilt list.
                        FragmentInfo(
                            content.hashCode().toLong(),
                            null,
                            ContentFragment::class.java,
                            ContentFragmentArgs(ContentParam(content, startPosition, pageReferrer, true)).toBundle()
                        )
                    }
                }
                .toLiveData()

            // The shown content is saved only while the lifecycle is at least RESUMED; an index past
            // the end of the list yields an empty optional and nothing is saved.
            Flowables.combineLatest(
                playContents,
                refreshCountry.toBufferedFlowable(),
                lifecycleHandle.states()
            ) { items, index, state ->
                Pair(items.getOrNull(index).toOptional(), state)
            }
                .filter { (_, state) -> state.isAtLeast(Lifecycle.State.RESUMED) }
                .map { (content, _) -> content }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { content ->
                    content.ifPresent(savedStateStore::updateCurrent)
                }
                .addTo(disposables)

            // 선택된 위치의 컨텐츠를 현재 컨텐츠로 저장한다
            refreshCountry.toBufferedFlowable()
                .withLatestFrom(playContents)
                .doAfterNext { (index, items) ->
                    items.getOrNull(index)?.let(savedStateStore::updateCurrent)
                }
                .subscribe()
                .addTo(disposables)

            // The pager's last-page signal loads more; every emission from getAuthUserId (the first
            // one included) loads the list anew.
            Flowable.merge(
                promotionContentRelay.toBufferedFlowable().map { LoadMoreType.MORE },
                getAuthUserId.execute(Unit).map { LoadMoreType.INITIAL }
            ).flatMapCompletable { type ->
                // Errors are shown as a toast (a failed first load) or logged (a failed next page)
                // and then completed, so one failed load does not end the stream.
                when (type) {
                    // flatMapCompletable subscribes to each fetch as it arrives, so an initial
                    // load and a next-page load can overlap.
                    LoadMoreType.INITIAL -> pagingUseCase.fetch(Unit, true)
                        .doOnError(this@ContentsPlayViewModel::handleError)
                        .onErrorComplete()
                    // It differs from the INITIAL branch only in the flag passed to fetch and in
                    // not showing a toast.
                    LoadMoreType.MORE -> pagingUseCase.fetch(Unit, false)
                        .doOnError { Timber.tag("ContentsPlayViewModel").e(it) }
                        .onErrorComplete()
                    // The merge above never produces REFRESH, but the when must still cover it.
                    LoadMoreType.REFRESH -> Completable.complete()
                }
            }
                .subscribe()
                .addTo(disposables)
        }

        /**
         * The relay handed out here is the selected-page index that both save streams read.
         */
        override fun getPageTitle(): Relay<Int> = refreshCountry

        /**
         * Values pushed here re-run the combineLatest that feeds the page list.
         */
        override fun getPageIndex(): Relay<Int> = pageNumberRelay

        /**
         * Each Unit pushed here becomes a LoadMoreType.MORE fetch.
         */
        override fun getPageCount(): Relay<Unit> = promotionContentRelay
    }

    /**
     * This builds the view model from a paging use case, a toast shower, the lifecycle, saved
     * state and the screen's opening arguments.
     */
    interface ContentsPlayViewModelFactory {
        fun create(
            pagingUseCase: LoadMoreUseCase<Unit, ContentKeyWithCover>,
            toastCreator: CommonBrabeLiaViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            initialContent: ContentKeyWithCover,
            referrer: PageLogReferrer,
            productId: String?,
            previousPromotionContents: List<ContentKeyWithCover>
        ): ContentsPlayViewModel
    }

    /**
     * This holds the two saved-state keys, "currentContent" and "productId", that the view model
     * reads and writes.
     */
    class SavedStateStore(
        val savedStateHandle: SavedStateHandle,
        initialContent: ContentKeyWithCover,
        productId: String?
    ) {
        init {
            savedStateHandle.initValue("currentContent", initialContent)
            // A null product id is seeded as null, so the init block of the view model sends no
            // event.
            savedStateHandle.initValue("productId", productId)
        }

        /**
         * Overwrites the saved content on each selection, unlike the initValue seeding in init.
         */
        fun updateCurrent(cover: ContentKeyWithCover) {
            // Both save streams call this, so one selection can write the same content twice.
            savedStateHandle.putValue("currentContent", cover)
        }
    }
}
