package show.grip.presentation.reviewdetail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.events.CallbackSink
import app.livedata.EventSignal
import androidx.lifecycle.MediatorLiveData as ObservableValue
import timber.log.Timber as Logger
import app.main.navigation.ReviewActionViewModel
import app.main.navigation.UserActionViewModel
import app.model7.CommentEntry
import app.model7.ReplyEntry
import app.product.options.ProductOptionsDialogFragmentArgs
import app.productdetail.ProductDetailDialogFragmentArgs
import app.rx.asLatestFlowable
import app.rx.combineOnTrigger
import comment.list.CommentColorScheme
import app.ui.contract.PagedListState
import app.ui.contract.ScreenViewState
import app.usecase.CommentActionUseCase2
import app.usecase.CommentLikeUpdateUseCase
import app.usecase.CommentLikeUseCase
import app.usecase.CommentListUseCase5
import app.usecase.CommentPage
import app.usecase.ContentFetchUseCase
import app.usecase.FollowedUsersUseCase
import app.usecase.GetUserUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ProductReviewFunction
import app.usecase.ProductReviewUseCase
import app.usecase.RemoveReplyUseCase
import app.usecase.ReviewById
import app.usecase.ReviewReplyUseCase
import app.usecase.ReviewUseCase
import app.usecase.UserNameUseCase
import app.usecase.WriteReviewUseCase
import app.usecase.executeUnitAsFlow
import app.usecase.invokeUnitAsFlow
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import error.message.ThrowableMessageMapper
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.cast
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel

/**
 * Every subscription made here is added to disposables. reviewId is fixed for the ViewModel's
 * lifetime. reservationKey is null when the screen was not opened from a reservation.
 */
class ReviewDetailViewModel constructor(
    application: Application,
    private val loadReviewDetail: ReviewUseCase,
    getReviewDetail: ReviewById,
    getReviewDetailComments: CommentPage,
    private val addComment: WriteReviewUseCase,
    private val getAuthUserProfileUrl: GetUserUseCase,
    private val requestLive: ProductReviewUseCase,
    private val cancelRequestedLive: ProductReviewFunction,
    private val isFollowing: FollowedUsersUseCase,
    getAuthUserId: UserNameUseCase,
    private val isLoggedIn: LoginStatusUseCase,
    private val getContentKeyWithCover: ContentFetchUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val addReply: CommentListUseCase5,
    private val editComment: ReviewReplyUseCase,
    private val editReply: CommentActionUseCase2,
    private val removeComment: CommentLikeUpdateUseCase,
    private val removeReply: RemoveReplyUseCase,
    private val reportComment: CommentLikeUseCase,
    private val userActionViewModel: UserActionViewModel,
    private val reviewActionViewModel: ReviewActionViewModel,
    commentInputSharedViewModel: CommentInputSharedViewModel,
    private val navigator: ReviewDetailNavigator,
    private val commonBrabeLia: CallbackSink,
    private val reviewId: Long,
    private val reservationKey: Long?,
) : BaseViewModel(application) {

    private val refreshSignal = ObservableValue<Any>()
    private val userSelectedSignal = ObservableValue<ReviewDetail.ReviewUser>()
    private val productSelectedSignal = ObservableValue<ProductDetailDialogFragmentArgs>()
    private val optionsSelectedSignal = ObservableValue<ProductOptionsDialogFragmentArgs>()
    private val likeSignal = ObservableValue<Long>()
    private val colorSchemeSignal = ObservableValue<CommentColorScheme>()
    private val replyTargetSignal =
        ObservableValue<Triple<CommentEntry, String?, CommentColorScheme>>()
    private val replyEditSignal =
        ObservableValue<Triple<ReplyEntry, String?, CommentColorScheme>>()
    private val clickSignal = ObservableValue<Any>()

    /**
     * Read only through withLatestFrom, so actions that need it are ignored until it has emitted
     * once.
     */
    private val userIdFlow: Flowable<String> = invokeUnitAsFlow(getAuthUserId)

    val reviewDetailFlow: Flowable<ReviewDetail> = getReviewDetail(reviewId)

    private val commentSource = reviewDetailFlow.map { it.writer }

    val reviewUserSource = reviewDetailFlow.map { it.user }

    private val reviewSource = reviewDetailFlow.map { it.product }

    /**
     * Comments and replies share one list, so the adapter must handle both CommentEntry and
     * ReplyEntry items.
     */
    val flatCommentList: Flowable<List<Any>> =
        getReviewDetailComments(reviewId).map(::toFlattenList)

    init {
        // Opens the reservation once the first review detail is available
        if (reservationKey != null) {
            // Only the first writer is taken, so later reloads of the detail never repeat this
            // call. If the flow completes without emitting, handleError receives the error.
            commentSource.firstOrError()
                .subscribe({
                    navigator.openComment(reviewId, reservationKey, it.id)
                }, this::handleError)
                .addTo(disposables)
        }
    }

    init {
        // Reloads the review detail shortly after a comment has been added
        commentInputSharedViewModel.commentSubmitted
            .flatMapSingle { addComment(reviewId, it) }
            .delay(200L, TimeUnit.MILLISECONDS)
            .flatMapCompletable { loadReviewDetail(reviewId) }
            .subscribe({}, { handleError(it) })
            .addTo(disposables)

        commentInputSharedViewModel.replySubmitted
            .flatMapSingle { addReply(reviewId, it) }
            .subscribe({}, {})
            .addTo(disposables)

        commentInputSharedViewModel.commentEdited
            .flatMapSingle { editComment(reviewId, it) }
            .subscribe({}, {})
            .addTo(disposables)

        commentInputSharedViewModel.replyEdited
            .flatMapSingle { editReply(reviewId, it) }
            .subscribe({}, {})
            .addTo(disposables)
    }

    val outputs: ReviewDetailOutputs = ReviewDetailOutputs()

    val commentItemOutputs: CommentItemOutputs = CommentItemOutputs()

    /**
     * Logs the error, then shows the mapped message as a toast. Every reporting error handler in
     * this class goes through here.
     */
    private fun handleError(e: Throwable) {
        Logger.tag("ReviewDetailViewModel")
        Logger.e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(e))
    }

    // Places every comment followed by its replies in a single list
    private fun toFlattenList(list: List<CommentEntry>): List<Any> {
        // Order is kept, each comment followed directly by its replies. For example, [c1(r1, r2),
        // c2()] gives [c1, r1, r2, c2]. An empty input gives an empty list.
        val flatList = ArrayList<Any>()
        list.forEach {
            flatList.add(it)
            it.replyList.forEach { reply ->
                flatList.add(reply)
            }
        }
        return flatList
    }

    inner class ReviewDetailOutputs : ScreenViewState {
        override val showLoginEvent = EventSignal()
        override val closeEvent = EventSignal()
        override val writerName =
            commentSource.map { it.name }.toLiveData()
        override val writerDescription =
            commentSource.map { it.description }.cast<CharSequence>().toLiveData()
        override val reviewTitle =
            reviewDetailFlow.map { it.title }.toLiveData()
        override val reviewContent =
            reviewDetailFlow.map { it.content }.cast<CharSequence>().toLiveData()
        /**
         * Matches when the loaded review's key equals the key this screen was opened with.
         */
        override val isReservedReview =
            reviewDetailFlow.map { it.reservationKey == reservationKey }.toLiveData()
        /**
         * A review without images emits nothing here, so the LiveData keeps its previous value, or
         * stays unset if there was none.
         */
        override val reviewImageUrl = reviewDetailFlow
                .filter { it.imageUrls.isNotEmpty() }
                .map { it.imageUrls.first() }
                .cast<String>().toLiveData()
        override val createdAt =
            reviewDetailFlow.map { it.createdAt }.toLiveData()
        override val likeCount =
            reviewDetailFlow.map { it.likeCount }.toLiveData()
        override val reviewText: LiveData<CharSequence> =
            reviewDetailFlow.map { it.text }.cast<CharSequence>().toLiveData()
        /**
         * Hidden once the text is empty. The flag has no value until reviewText has emitted.
         */
        override val isReviewTextVisible = Transformations.map(reviewText) { it.isNotEmpty() }
        override val commentCount =
            reviewDetailFlow.map { it.commentCount }.toLiveData()
        override val userProfileImageUrl =
            reviewUserSource.map { it.profileImageUrl }.toLiveData()
        override val userNickname =
            reviewUserSource.map { it.nickname }.toLiveData()
        override val productImageUrl =
            reviewSource.map { it.imageUrl }.toLiveData()
        override val productName =
            reviewSource.map { it.name }.toLiveData()
        override val productPrice =
            reviewSource.map { it.price }.cast<CharSequence>().toLiveData()
        override val productDiscountRate =
            reviewSource.map { it.discountRate }.cast<CharSequence>().toLiveData()
        override val productOriginalPrice =
            reviewSource.map { it.originalPrice }.cast<CharSequence>().toLiveData()
        override val isProductVisible =
            reviewSource.map { it.isOnSale }.toLiveData()
        override val isLiked: LiveData<Boolean> =
            reviewDetailFlow.map { it.isLiked }.toLiveData()
        override val isLoggedInState =
            executeUnitAsFlow(isLoggedIn).toLiveData()
        override val isLiveRequested =
            reviewDetailFlow.map { it.isLiveRequested }.cast<Boolean>().toLiveData()
        override val liveRequestCount =
            reviewDetailFlow.map { it.liveRequestCount }.cast<Int>().toLiveData()
        override val rating =
            reviewDetailFlow.map { it.rating }.toLiveData()
        override val tags =
            reviewDetailFlow.map { it.tags }.toLiveData()
        /**
         * Your own profile URL is always appended after the commenters' URLs, so a list with a
         * value is never empty. For example, ["a", "b"] becomes ["a", "b", "me"]. Nothing is
         * emitted until both sources have emitted.
         */
        override val commenterProfileUrls: LiveData<List<String>> = Flowables.combineLatest(
                reviewDetailFlow,
                invokeUnitAsFlow(getAuthUserProfileUrl)
            ) { detail, myProfileUrl -> detail.commenterProfileUrls + myProfileUrl }.toLiveData()
        override val isCommenterProfilesVisible =
            Transformations.map(commenterProfileUrls) { it.isNotEmpty() }

        init {
            Transformations.map(isLiked) { !it }
            Transformations.map(isLiked) { if (it) 1 else 0 }
        }

        override val isLoading = ObservableValue<Boolean>()
        override val onBackClick: Relay<Unit> = PublishRelay.create()
        override val onLikeClick: Relay<Unit> = PublishRelay.create()
        override val onWriterClick: Relay<Unit> = PublishRelay.create()
        override val onProductClick: Relay<Unit> = PublishRelay.create()
        override val onFollowClick: Relay<Unit> = PublishRelay.create()
        override val onProductOptionClick: Relay<Unit> = PublishRelay.create()
        override val onUserClick: Relay<Unit> = PublishRelay.create()
        override val onLiveRequestClick: Relay<Unit> = PublishRelay.create()
        override val onRefreshClick: Relay<Unit> = PublishRelay.create()
        override val onShareClick: Relay<Unit> = PublishRelay.create()
        override val onContentClick: Relay<Unit> = PublishRelay.create()
        override val onDeleteClick: Relay<Unit> = PublishRelay.create()

        init {
            // Shows the loading indicator while the review detail is being loaded
            loadReviewDetail(reviewId)
                .doOnSubscribe { isLoading.value = true }
                .doFinally { isLoading.value = false }
                .subscribe({}, this@ReviewDetailViewModel::handleError)
                .addTo(disposables)

            onFollowClick.asLatestFlowable()
                .withLatestFrom(reviewUserSource, userIdFlow)
                .flatMapCompletable { (_, user, userId) -> userActionViewModel.toggleFollow(userId, user.id) }
                .subscribe({}, this@ReviewDetailViewModel::handleError)
                .addTo(disposables)

            onWriterClick
                .withLatestFrom(commentSource.map { it.id }.toObservable())
                .map { (_, writerId) -> writerId }
                .subscribe({ navigator.openProfile(it) }, this@ReviewDetailViewModel::handleError)
                .addTo(disposables)

            onProductClick
                .withLatestFrom(reviewSource.map { ProductDetailDialogFragmentArgs(it.id) }.toObservable())
                .map { (_, args) -> args }
                .subscribe({ productSelectedSignal.value = it }, this@ReviewDetailViewModel::handleError)
                .addTo(disposables)

            onProductOptionClick
                .withLatestFrom(reviewSource.map { ProductOptionsDialogFragmentArgs(it.id) }.toObservable())
                .map { (_, args) -> args }
                .subscribe({ optionsSelectedSignal.value = it }, this@ReviewDetailViewModel::handleError)
                .addTo(disposables)

            onUserClick
                .withLatestFrom(reviewUserSource.map { it.id }.toObservable())
                .map { (_, userId) -> userId }
                .subscribe({ navigator.openUserPage(it) }, this@ReviewDetailViewModel::handleError)
                .addTo(disposables)

            onBackClick
                .subscribe({ navigator.goBack() }, this@ReviewDetailViewModel::handleError)
                .addTo(disposables)

            // Errors are reported and the stream is resubscribed so later clicks still work
            combineOnTrigger(onLikeClick.asLatestFlowable(), reviewDetailFlow, invokeUnitAsFlow(isLoggedIn))
                .doOnError(this@ReviewDetailViewModel::handleError)
                .retry()
                .subscribe { (_, detail, loggedIn) ->
                    if (loggedIn) {
                        likeSignal.value = detail.id
                    }
                }
                .addTo(disposables)

            onRefreshClick
                .withLatestFrom(reviewDetailFlow.toObservable())
                .map { (_, detail) -> detail }
                .subscribe { refreshSignal.value = it }
                .addTo(disposables)

            onShareClick
                .withLatestFrom(commentSource.map { it.name }.toObservable())
                .map { (_, writerName) -> writerName }
                .subscribe({ clickSignal.value = it }, this@ReviewDetailViewModel::handleError)
                .addTo(disposables)

            onContentClick
                .flatMapSingle { getContentKeyWithCover(reviewId) }
                .subscribe { navigator.openQuickPlay(it) }
                .addTo(disposables)

            // switchMap means a second delete click cancels a delete still in flight. closeEvent
            // fires only after the delete completes, and never if it fails.
            onDeleteClick
                .switchMapCompletable {
                    reviewActionViewModel.delete(reviewId).doOnComplete { closeEvent.call() }
                }
                .subscribe({}, this@ReviewDetailViewModel::handleError)
                .addTo(disposables)

            onLiveRequestClick.asLatestFlowable()
                .withLatestFrom(reviewSource) { _, product -> product }
                .filter { it.isOnSale }
                .flatMapSingle { requestLive(reviewId) }
                .subscribe { commonBrabeLia.showTopPrimaryToast(it) }
                .addTo(disposables)
        }
    }

    inner class CommentItemOutputs : PagedListState {
        /**
         * The writer and user id are not read here. They only hold back the items until both have
         * emitted; any comment list that arrives before that is dropped, not queued.
         */
        override val commentItems = flatCommentList.withLatestFrom(commentSource, userIdFlow) { items, _, _ -> items }.toLiveData()
        /**
         * The header shows the comment count from the review detail, not the size of the flattened
         * list.
         */
        override val reviewHeader =
            reviewDetailFlow.map { it.commentCount }.toLiveData()
        override val scrollPosition: LiveData<Int> = MutableLiveData<Int>()
        override val highlightPosition = MutableLiveData<Int>()
        override val scrollToPositionEvent = ObservableValue<Int>()
        /**
         * The paging callbacks below do nothing, so these flags stay false.
         */
        override val isRefreshing = MutableLiveData(false)
        override val isLoadingMore = MutableLiveData(false)

        override fun onRefresh() {}

        override fun onLoadMore() {}

        override fun onRetry() {}

        override fun onScrollEnd() {}
    }

    public fun interface ReviewDetailViewModelFactory {
        public fun create(
            addReply: CommentListUseCase5,
            editComment: ReviewReplyUseCase,
            editReply: CommentActionUseCase2,
            removeComment: CommentLikeUpdateUseCase,
            removeReply: CommentPage,
            reportComment: CommentLikeUseCase,
            userActionViewModel: UserActionViewModel,
            reviewActionViewModel: ReviewActionViewModel,
            commentInputSharedViewModel: CommentInputSharedViewModel,
            reviewDetailNavigatorViewModel: ReviewDetailNavigatorViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            reviewId: Long,
            reservationKey: Long?,
        ): ReviewDetailViewModel
    }

    public interface ReviewDetailNavigator {
        public fun openComment(
            reviewId: Long,
            reservationKey: Long?,
            accessLocation: String
        )

        public fun openQuickPlay(productId: ContentKeyWithCover)

        public fun openProfile(targetUserId: String)

        public fun openUserPage(targetUserId: String)

        public fun goBack()
    }
}
