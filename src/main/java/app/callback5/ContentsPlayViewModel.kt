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
import app.rx.observeSavedState
import app.rx.put
import app.rx.putIfAbsent
import app.common2.toBufferedFlowable
import app.common2.toFlowable
import app.ui.contract.PagerState
import app.usecase.LoadMoreUseCase
import app.ui.support.ModelParcelHelper
import app.usecase.UserNameUseCase
import app.usecase.asFlowable
import app.viewmodel2.BaseViewModel
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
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
import timber.log.Timber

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
     * Built before the init block below reads "productId": putIfAbsent seeds it on first creation
     * only, so a restored process keeps whatever was saved, including the null written after the
     * event was sent.
     */
    val savedStateStore = SavedStateStore(
        savedStateHandle = savedStateHandle,
        initialContent = initialContent,
        productId = productId
    )

    val previousPromotionContentsRelay: BehaviorRelay<List<ContentKeyWithCover>> =
        BehaviorRelay.createDefault(previousPromotionContents)

    val playState = PlayState()

    val events: Flow<ProductListAndCartDialogFragmentArgs>

    init {
        // CONFLATED keeps only the latest undelivered event, so the one trySend in init is held
        // until a collector arrives instead of being dropped.
        val eventChannel = Channel<ProductListAndCartDialogFragmentArgs>(Channel.CONFLATED)
        events = eventChannel.receiveAsFlow()

        // 저장된 상품 ID가 있으면 상품 목록 이벤트를 한 번만 보낸다
        val pendingProductId = savedStateHandle.get<String>("productId")
        if (pendingProductId != null) {
            val contentId = initialContent.contentId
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
                    content = PlayType.createContent(initialContent.contentKey),
                    commodityId = pendingProductId,
                    hideLiveTab = false,
                    logReferrer = logReferrer
                )
            )
            // Clearing the key after sending means a recreated view model does not open the
            // product list dialog a second time.
            savedStateHandle["productId"] = null
        }
    }

    private fun handleError(e: Throwable) {
        commonBrabeLia.showToast(errorMessageConverter.getErrorMessage(e))
        Timber.tag("ContentsPlayViewModel").e(e)
    }

    /**
     * Maps the pager contract onto the relays: pageTitle carries the selected index, pageIndex the
     * page to load, pageCount refresh requests.
     */
    inner class PlayState : PagerState {
        val pageNumberRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
        val promotionContentRelay: PublishRelay<Unit> = PublishRelay.create()
        val refreshCountry: BehaviorRelay<Int> = BehaviorRelay.create()
        override val fragmentsLiveData: LiveData<List<FragmentInfo>>

        init {
            // take(1) pins the list's anchor to the content saved at start, so later updateCurrent
            // calls do not rebuild the list around a new item.
            val initialContentFlowable = observeSavedState<ContentKeyWithCover>(
                "currentContent",
                savedStateStore.savedStateHandle
            ).toFlowable()
                .take(1L)

            // switchMap drops the in-flight load when the page or previous contents change, so a
            // slower earlier page never overwrites a newer list. Order is previous contents, then
            // the current content, then loaded items; e.g. 2 previous and 5 loaded give 8 pages
            // with the current one at index 2.
            val loadedContents = Flowables.combineLatest(
                initialContentFlowable,
                previousPromotionContentsRelay.toBufferedFlowable(),
                pageNumberRelay.toBufferedFlowable()
            ).switchMap { (currentContent, previousContents, page) ->
                pagingUseCase.load(Unit, page)
                    .map { loaded -> previousContents + currentContent + loaded }
                    .doOnError(Timber::e)
            }.distinctUntilChanged()

            // 첫 컨텐츠는 바로 내보내고, 불러온 목록은 500ms 동안 변화가 없을 때 반영한다
            val playContents = Flowable.merge(
                loadedContents.debounce(500L, TimeUnit.MILLISECONDS),
                initialContentFlowable.map { listOf(it) }
            )

            fragmentsLiveData = playContents
                .map { items -> items.map { content -> FragmentInfo(content.contentId, content) } }
                .toLiveData()

            // A content view is logged only while the lifecycle is at least RESUMED; an index past
            // the end of the list yields an empty optional and nothing is logged.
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
                    content.value?.let { gripLogger.logContentView(it, referrer) }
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

            // A refresh runs on every promotion signal and on every emission from getAuthUserId;
            // the emitted values are discarded.
            Flowable.merge(
                promotionContentRelay.toBufferedFlowable().map { },
                getAuthUserId.asFlowable().map { }
            ).flatMapCompletable {
                // Errors are shown as a toast and then completed, so one failed refresh does not
                // end the flatMapCompletable stream and later triggers still refresh.
                pagingUseCase.refresh(Unit)
                    .doOnError(this@ContentsPlayViewModel::handleError)
                    .onErrorComplete()
            }
                .subscribe()
                .addTo(disposables)
        }

        override val pageTitle: Relay<Int>
            get() = refreshCountry

        override val pageIndex: Relay<Int>
            get() = pageNumberRelay

        override val pageCount: Relay<Unit>
            get() = promotionContentRelay
    }

    interface ContentsPlayViewModelFactory {
        fun create(
            pageLogReferrer: ModelParcelHelper,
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
     * Persists the current content and pending product id in the SavedStateHandle so they survive
     * process death.
     */
    class SavedStateStore(
        val savedStateHandle: SavedStateHandle,
        initialContent: ContentKeyWithCover,
        productId: String?
    ) {
        init {
            savedStateHandle.putIfAbsent("currentContent", initialContent)
            savedStateHandle.putIfAbsent("productId", productId)
        }

        /**
         * Overwrites the saved content on each selection, unlike the putIfAbsent seeding in init.
         */
        fun updateCurrent(cover: ContentKeyWithCover) {
            savedStateHandle.put("currentContent", cover)
        }
    }
}
