package app.content.mapping

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.analytics2.GripLogger
import app.callbacks6.ProductListAndCartDialogFragmentArgs
import app.common2.initValue
import app.common2.putValue
import app.common2.savedStateLiveData
import app.common2.toBufferedFlowable
import app.common2.toFlowable
import app.common2.toLiveData
import livedata.BindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.events.CallbackSink
import app.optional.toOptional
import app.ui.contract.PagerState
import app.usecase.GuideDetailUseCase
import app.usecase.LoadMoreUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.UserNameUseCase
import app.usecase.invoke
import app.viewmodel2.BaseViewModel
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import error.message.ThrowableMessageMapper
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.presentation.comment.content.ContentCommentDialogFragment
import timber.log.Timber

class ContentsPlayViewModel(
    application: Application,
    isLoggedIn: LoginStatusUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    needShowContentsPlayerTouchGuide: GuideDetailUseCase,
    private val getAuthUserId: UserNameUseCase,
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
    private val fullScreen: Boolean,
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
            fullScreen: Boolean,
            pageLogReferrer: PageLogReferrer
        ): ContentsPlayViewModel
    }

    val contentState = ContentStateHolder(savedStateHandle, initialContent, productId)

    val refreshTrigger = BindingLifecycle2()
    val refreshSignal = ObservableValue<Any>()

    val loadingState = ObservableValue<Any>()

    val commentDialogParam = ObservableValue<ContentCommentDialogFragment.Param>()

    val playRequest = ObservableValue<ProductListAndCartDialogFragmentArgs>()

    val outputs = Outputs()

    class ContentStateHolder(val savedStateHandle: SavedStateHandle, initialContent: ContentKeyWithCover, initialProductId: String?) {
        init {
            // initValue is used so a value restored after process death is kept and the
            // constructor argument is used only on first creation.
            savedStateHandle.initValue("currentContent", initialContent)
            savedStateHandle.initValue("productId", initialProductId)
        }

        fun updateCurrentContent(currentContent: ContentKeyWithCover) {
            savedStateHandle.putValue("currentContent", currentContent)
        }
    }

    inner class Outputs : PagerState {
        /**
         * Starts at 0 so the paging combineLatest can emit before any page selection.
         */
        val currentContentSubject: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
        val currentSubject: PublishRelay<Unit> = PublishRelay.create()
        /**
         * No default, so nothing that depends on the visible index fires until a page is reported.
         */
        val visibilitySubject: BehaviorRelay<Int> = BehaviorRelay.create()

        override val fragmentsLiveData: ObservableValue<List<FragmentInfo>>

        override val pageIndex: Relay<Int> get() = currentContentSubject
        override val pageTitle: Relay<Unit> get() = currentSubject
        override val pageCount: Relay<Int> get() = visibilitySubject

        init {
            // 저장된 현재 콘텐츠의 첫 값만 사용
            val initialContentFlowable = savedStateLiveData<ContentKeyWithCover>("currentContent", contentState.savedStateHandle)
                .toFlowable()
                .take(1)

            // 페이징 목록은 500ms debounce, 초기 콘텐츠는 단일 목록으로 바로 내보낸다
            val contents = Flowable.merge(
                Flowables.combineLatest(initialContentFlowable, currentContentSubject.toBufferedFlowable())
                    .switchMap { pagingUseCase.execute(Unit) }
                    .distinctUntilChanged()
                    .debounce(500, TimeUnit.MILLISECONDS),
                initialContentFlowable.map { listOf(it) }
            )

            // The list is re-emitted only once the saved initial content is known, and each page
            // is keyed by contentId.
            fragmentsLiveData = contents
                .withLatestFrom(initialContentFlowable)
                .map { (items, _) -> items.map { content -> FragmentInfo(content.contentId) } }
                .toLiveData()

            // Content is published only while the lifecycle is at least RESUMED; an index past the
            // list end yields an empty optional rather than throwing.
            Flowables.combineLatest(
                contents,
                visibilitySubject.toBufferedFlowable(),
                lifecycleHandle.states()
            ) { items, index, state ->
                items.getOrNull(index).toOptional() to state
            }
                .filter { (_, state) -> state.isAtLeast(Lifecycle.State.RESUMED) }
                .map { (content, _) -> content }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadingState.value = it }
                .addTo(disposables)

            // Each visible index is saved as the current content so it survives process death; an
            // out-of-range index saves nothing.
            visibilitySubject.toBufferedFlowable()
                .withLatestFrom(contents)
                .doOnNext { (index, items) -> items.getOrNull(index)?.let(contentState::updateCurrentContent) }
                .subscribe()
                .addTo(disposables)

            // autoPlay false adds no events, so refresh then comes only from currentSubject; true
            // sends one immediate refresh.
            Flowable.merge(
                currentSubject.toBufferedFlowable().map { true },
                Flowable.just(autoPlay).switchMap { if (it) Flowable.just(true) else Flowable.empty() }
            )
                .flatMapCompletable { Completable.fromAction { refreshSignal.postValue(it) } }
                .subscribe()
                .addTo(disposables)
        }
    }

    /**
     * parentId non-null means a comment reply was requested; the dialog is posted only once login
     * is reported true.
     */
    init {
        // 로그인 상태일 때 댓글 다이얼로그 요청
        if (parentId != null) {
            isLoggedIn.execute(Unit)
                .filter { it }
                .switchMapSingle { getAuthUserId.execute(Unit) }
                .subscribe(CommentPostAction(this, initialContent, parentId), ::handleError)
                .addTo(disposables)
        }

        // 전달받은 상품이 있으면 상품 목록 다이얼로그 요청
        val pendingProductId: String? = savedStateHandle["productId"]
        // productId is read back from saved state, so after it is cleared below the dialog is not
        // reopened on restore.
        if (pendingProductId != null) {
            val contentId = initialContent.contentId
            // Live and live-VOD content get their own referrer; every other type is logged as a
            // clip.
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
            // Cleared after posting so the product dialog is shown once per request.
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
     * Shows the mapped message to the user and logs the full throwable.
     */
    private fun handleError(e: Throwable) {
        commonBrabeLia.showToast(errorMessageConverter.getErrorMessage(e))
        Timber.tag("ContentsPlayViewModel").e(e)
    }
}
