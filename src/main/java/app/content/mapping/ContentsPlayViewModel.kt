/*
 * Drives a pager of contents to play. It first shows the single content the screen opened with,
 * then replaces it with the paged list from pagingUseCase, and turns pager signals into page
 * fetches, saved-state updates and one-shot events. The pager writes into the three relays of
 * Outputs, and a list stream built from them feeds fragments, loadingState and the saved current
 * content. The last-page signal both fetches the next page and posts refreshSignal, and fetches
 * run one at a time through concatMapCompletable. Saved state under "currentContent" and
 * "productId" is shared by ContentStateHolder, Outputs and init. init can also request the comment
 * dialog, the product dialog and the touch guide signal.
 */
package app.content.mapping

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.analytics2.GripLogger
import app.callbacks6.ProductListAndCartDialogFragmentArgs
import extensions.initValue
import extensions.putValue
import extensions.savedStateLiveData
import app.common2.toFlowable
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import app.events.CallbackSink
import app.convert.toOptional
import app.ui.contract.PagerState
import app.neterror.ErrorMessageConverter
import app.usecase.LoadMoreUseCase
import app.usecase.NeedShowContentsPlayerTouchGuide
import usecase.GetAuthUserId
import usecase.IsLoggedIn
import app.viewmodel2.BaseViewModel
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.presentation.comment.content.ContentCommentDialogFragment
import show.grip.presentation.contentplay.ContentFragment
import show.grip.presentation.contentplay.ContentParam
import timber.log.Timber

class ContentsPlayViewModel(
    application: Application,
    isLoggedIn: IsLoggedIn,
    private val errorMessageConverter: ErrorMessageConverter,
    needShowContentsPlayerTouchGuide: NeedShowContentsPlayerTouchGuide,
    private val getAuthUserId: GetAuthUserId,
    private val gripLogger: GripLogger,
    private val pagingUseCase: LoadMoreUseCase<Unit, ContentKeyWithCover>,
    private val commonBrabeLia: CallbackSink,
    private val lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    initialContent: ContentKeyWithCover,
    private val startPosition: Int?,
    productId: String?,
    // 댓글 작성 시 전달받은 parentId
    parentId: Long?,
    private val autoPlay: Boolean,
    private val isShowHighlight: Boolean,
    private val referrer: PageLogReferrer
) : BaseViewModel(application) {
    interface Factory {
        fun create(
            usecase: LoadMoreUseCase<Unit, ContentKeyWithCover>,
            commonBrabeLia: CommonBrabeLiaViewModel,
            lifecycleHandle: LifecycleHandle,
            savedState: SavedStateHandle,
            initialContent: ContentKeyWithCover,
            startPosition: Int?,
            productId: String?,
            parentId: Long?,
            autoPlay: Boolean,
            isShowHighlight: Boolean,
            pageLogReferrer: PageLogReferrer
        ): ContentsPlayViewModel
    }

    /**
     * This must be declared before outputs, because property initializers run in order and the
     * init block of Outputs reads contentState.savedStateHandle.
     */
    val contentState = ContentStateHolder(savedStateHandle, initialContent, productId)

    val refreshTrigger = BindingLifecycle2()
    /**
     * Carries true for each last-page signal and for autoPlay at start, but Unit for the touch
     * guide, hence the Any type.
     */
    val refreshSignal = ObservableValue<Any>()

    /**
     * Holds the toOptional-wrapped content of the selected page, and is set only while the
     * lifecycle is at least RESUMED.
     */
    val loadingState = androidx.lifecycle.MediatorLiveData<Any>()

    val commentDialogParam = ObservableValue<ContentCommentDialogFragment.Param>()

    /**
     * Posted from init only when a product id is pending in saved state.
     */
    val playRequest = ObservableValue<ProductListAndCartDialogFragmentArgs>()

    /**
     * Declared after contentState, loadingState and refreshSignal, because the init block of
     * Outputs subscribes with all three.
     */
    val outputs = Outputs()

    val inputs = Inputs()

    /**
     * Seeds saved state under currentContent and productId through initValue. updateCurrentContent
     * rewrites currentContent, and Outputs reads that key back through savedStateLiveData.
     */
    class ContentStateHolder(val savedStateHandle: SavedStateHandle, initialContent: ContentKeyWithCover, initialProductId: String?) {
        init {
            savedStateHandle.initValue("currentContent", initialContent)
            savedStateHandle.initValue("productId", initialProductId)
        }

        fun updateCurrentContent(currentContent: ContentKeyWithCover) {
            savedStateHandle.putValue("currentContent", currentContent)
        }
    }

    inner class Outputs : PagerState {
        /**
         * Starts at 0, so the paged list is observed at once, before the pager reports a settled
         * page.
         */
        val currentContentSubject: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
        val currentSubject: PublishRelay<Unit> = PublishRelay.create()
        /**
         * Has no default, so nothing built on the selected page emits until the pager reports one.
         */
        val visibilitySubject: BehaviorRelay<Int> = BehaviorRelay.create()

        val fragments: LiveData<List<FragmentInfo>>

        override fun getFragmentsLiveData(): LiveData<List<FragmentInfo>> = fragments

        // The pager binding sends the settled page to pageIndex, the selected page to pageTitle and
        // the last-page signal to pageCount.
        override fun getPageIndex(): Relay<Int> = currentContentSubject
        override fun getPageTitle(): Relay<Int> = visibilitySubject
        override fun getPageCount(): Relay<Unit> = currentSubject

        init {
            // 저장된 현재 콘텐츠의 첫 값만 사용
            val initialContentFlowable = savedStateLiveData<ContentKeyWithCover>("currentContent", contentState.savedStateHandle)
                .toFlowable()
                .take(1)

            // 페이징 목록은 500ms debounce, 초기 콘텐츠는 단일 목록으로 바로 내보낸다
            val contents = Flowable.merge(
                Flowables.combineLatest(initialContentFlowable, currentContentSubject.toFlowable(BackpressureStrategy.BUFFER))
                    .switchMap { pagingUseCase.observe(Unit) }
                    .distinctUntilChanged()
                    .debounce(500, TimeUnit.MILLISECONDS),
                initialContentFlowable.map { listOf(it) }
            )

            // withLatestFrom pairs each list with the opening content, and only that item gets
            // startPosition. Example: lists [A] then [A, B, C], with A opened at start 30, give A
            // a start of 30 and B and C null.
            fragments = contents
                .withLatestFrom(initialContentFlowable)
                .map { (items, initial) -> items.map { content -> content.toFragmentInfo(if (content == initial) startPosition else null) } }
                .toLiveData()

            // Emits when the list, the selected index or the lifecycle state changes. States below
            // RESUMED are dropped, so a change made while paused shows up on the next resume with
            // the newest list and index. getOrNull turns an index past the list's end into null
            // before toOptional, so it does not throw.
            Flowables.combineLatest(
                contents,
                visibilitySubject.toFlowable(BackpressureStrategy.BUFFER),
                lifecycleHandle.states()
            ) { items, index, state ->
                items.getOrNull(index).toOptional() to state
            }
                .filter { (_, state) -> state.isAtLeast(Lifecycle.State.RESUMED) }
                .map { (content, _) -> content }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadingState.value = it }
                .addTo(disposables)

            // Keeps the saved currentContent on the selected page's item from the newest list.
            // Nothing happens until contents has emitted, and indexes outside the list are
            // skipped.
            visibilitySubject.toFlowable(BackpressureStrategy.BUFFER)
                .withLatestFrom(contents)
                .doOnNext { (index, items) -> items.getOrNull(index)?.let(contentState::updateCurrentContent) }
                .subscribe()
                .addTo(disposables)

            // refreshSignal gets true on every last-page signal, plus one true at start when
            // autoPlay is set. When autoPlay is false the second source is empty.
            Flowable.merge(
                currentSubject.toFlowable(BackpressureStrategy.BUFFER).map { true },
                Flowable.just(autoPlay).switchMap { if (it) Flowable.just(true) else Flowable.empty() }
            )
                .flatMapCompletable { Completable.fromAction { refreshSignal.postValue(it) } }
                .subscribe()
                .addTo(disposables)

            // The list's first page loads at once and the pager's last-page signal loads the next, off the main thread
            // (a list kept in the database is read there); a failed load is shown and the stream goes on.
            Flowable.merge(Flowable.just(true), currentSubject.toFlowable(BackpressureStrategy.BUFFER).map { false })
                .concatMapCompletable { isNew ->
                    pagingUseCase.fetch(Unit, isNew).subscribeOn(Schedulers.io()).doOnError(::handleError).onErrorComplete()
                }
                .subscribe()
                .addTo(disposables)
        }
    }

    /**
     * Runs after every property above, outputs and inputs included, because initializers and init
     * blocks run in declaration order.
     */
    init {
        // 로그인 상태일 때 댓글 다이얼로그 요청
        if (parentId != null) {
            // Each value that getAuthUserId emits after a logged-in true goes to CommentPostAction
            // as its string argument. switchMapSingle drops a pending lookup when the login state
            // emits again.
            isLoggedIn.execute(Unit)
                .filter { it }
                .switchMapSingle { getAuthUserId.single() }
                .subscribe(CommentPostAction(this, initialContent, parentId), ::handleError)
                .addTo(disposables)
        }

        // 전달받은 상품이 있으면 상품 목록 다이얼로그 요청
        val pendingProductId: String? = savedStateHandle["productId"]
        if (pendingProductId != null) {
            val contentId = initialContent.contentId
            // Example: a VIDEO_LIVE_VOD content with id x gives Referrer.Vod(x). Any type other
            // than the two live kinds gives Referrer.Clip.
            val playReferrer = when (initialContent.contentType) {
                ContentType.VIDEO_LIVE -> Referrer.Live(contentId)
                ContentType.VIDEO_LIVE_VOD -> Referrer.Vod(contentId)
                else -> Referrer.Clip(contentId)
            }
            playRequest.postValue(
                ProductListAndCartDialogFragmentArgs(
                    PlayType.createContent(initialContent.contentKey),
                    pendingProductId,
                    false,
                    playReferrer
                )
            )
            // Cleared after posting, so a view model rebuilt from the same saved state does not
            // request the product dialog again.
            savedStateHandle["productId"] = null
        }

        // 플레이어 터치 가이드 표시
        needShowContentsPlayerTouchGuide()
            .filter { it }
            .delay(250, TimeUnit.MILLISECONDS)
            .subscribe { refreshSignal.postValue(Unit) }
            .addTo(disposables)
    }

    /**
     * One pager page per content: a ContentFragment that plays it; only the content the screen was
     * opened with starts at the given start time.
     */
    private fun ContentKeyWithCover.toFragmentInfo(startTime: Int?): FragmentInfo = FragmentInfo(
        contentId.hashCode().toLong(),
        null,
        ContentFragment::class.java,
        ContentFragmentArgs(ContentParam(this, startTime, referrer, isShowHighlight)).toBundle()
    )

    /**
     * The player's status as the play screen reports it from the shared view model.
     */
    sealed class StatusEvent {
        object Playing : StatusEvent()
        object Pause : StatusEvent()
        data class Current(val info: ContentPlayingInfo) : StatusEvent()
        data class LoadSuccess(val metaData: ContentKeyWithCover) : StatusEvent()
        object Error : StatusEvent()
        data class ProgressTime(val progressMillis: Long) : StatusEvent()
    }

    /**
     * What the play screen reports about the player: the playing state, the content now playing
     * with its loaded metadata, player errors and the play position.
     */
    inner class Inputs {
        /**
         * Starts false, so a subscriber sees paused before the first report. The Behavior relays
         * replay their latest value to new subscribers, but playerErrors does not, so an error
         * reported before subscribing is never seen.
         */
        val isPlaying: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
        val currentInfo: BehaviorRelay<ContentPlayingInfo> = BehaviorRelay.create()
        val metaDataRelay: BehaviorRelay<ContentKeyWithCover> = BehaviorRelay.create()
        val playerErrors: PublishRelay<Unit> = PublishRelay.create()
        val progressMillis: BehaviorRelay<Long> = BehaviorRelay.create()

        fun playing() = isPlaying.accept(true)

        fun pause() = isPlaying.accept(false)

        fun current(info: ContentPlayingInfo) = currentInfo.accept(info)

        fun metaData(metaData: ContentKeyWithCover) = metaDataRelay.accept(metaData)

        fun playerError() = playerErrors.accept(Unit)

        fun progressTime(progressMillis: Long) = this.progressMillis.accept(progressMillis)
    }

    /**
     * A null message shows no toast, but the error is still logged.
     */
    private fun handleError(e: Throwable) {
        errorMessageConverter.getErrorMessage(e)?.let(commonBrabeLia::showTopPrimaryToast)
        Timber.tag("ContentsPlayViewModel").e(e)
    }
}
