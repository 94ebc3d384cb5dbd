/*
 * Turns one review's detail stream into the review screen's header state and comment list, and
 * turns taps and comment-input events into navigation and use-case calls. Data enters through
 * reviewState and the comment stream, both fetched for reviewSeq; ReviewState maps them onto the
 * slots of ScreenViewState, and CommentList flattens comments and replies into rows owned by the
 * review's writer. Taps reach the inner classes as PublishRelay values, are resolved against the
 * first review value on hand, and end in a navigator call or a use-case request. Every
 * subscription goes into disposables, and each failure passes through handleError, which logs it
 * and shows a toast. Properties initialize in declaration order, so the outer init block
 * subscribes before state is built, and building state starts the first load.
 */
package show.grip.presentation.reviewdetail

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.events.CallbackSink
import app.main.navigation.ReviewActionViewModel
import app.main.navigation.UserActionViewModel
import app.model7.CommentEntry
import app.model7.CommentItem
import app.model7.ReplyEntry
import app.ui.contract.ScreenViewState
import app.usecase.CommentActionUseCase2
import app.usecase.CommentLikeUpdateUseCase
import app.usecase.CommentLikeUseCase
import app.usecase.CommentListUseCase5
import app.usecase.CommentPage
import app.usecase.CommentPostUseCase
import app.usecase.CommentWriteUseCase
import app.usecase.ContentFetchUseCase
import app.usecase.FollowedUsersUseCase
import app.usecase.GetUserUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ProductReviewFunction
import app.usecase.ProductReviewUseCase
import app.usecase.ReplyCommentUseCase
import app.usecase.ReviewById
import app.usecase.ReviewReplyUseCase
import app.usecase.ReviewSummary
import app.usecase.ReviewUseCase
import app.usecase.UserNameUseCase
import app.usecase.WriteReviewUseCase
import app.usecase.invokeUnitAsFlow
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import comment.list.CommentColorScheme
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import livedata.SingleLiveEvent
import show.grip.R
import show.grip.domain.model.CommentItemType
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel
import timber.log.Timber
import ui.ListUiState
import comment.list.CommentItem as CommentRow
import comment.list.ReplyItem as ReplyRow

/**
 * One review, its likers and its latest comments. Built per review by [ReviewDetailViewModelFactory]
 * (arguments in the order `app.di.ReviewDetailFactory` passes them): the six comment use cases are
 * bound to [reviewSeq] (edits go by the use cases' types: [CommentPostUseCase] edits a comment,
 * [CommentWriteUseCase] a reply, as for a play's comments); [targetCommentSeq] is the comment the screen was opened for, which opens the
 * review's comment screen at that comment once the review is known.
 */
class ReviewDetailViewModel(
    application: Application,
    val loadReview: ReviewUseCase,
    getReview: ReviewById,
    getComments: ReviewSummary,
    val writeReviewUseCase: WriteReviewUseCase,
    getMyProfileUrl: GetUserUseCase,
    val requestLive: ProductReviewUseCase,
    val productReviewFunction: ProductReviewFunction,
    val contentFetchUseCase: ContentFetchUseCase,
    getAuthUserId: UserNameUseCase,
    val checkLoginUseCase: LoginStatusUseCase,
    val isFollowing: FollowedUsersUseCase,
    val errorMessageConverter: ThrowableMessageMapper,
    val addReply: CommentListUseCase5,
    val editReply: ReviewReplyUseCase,
    val editComment: CommentActionUseCase2,
    val removeComment: CommentLikeUpdateUseCase,
    val removeReply: CommentPage,
    val reportCommentUseCase: CommentLikeUseCase,
    val userActionViewModel: UserActionViewModel,
    val reviewActionViewModel: ReviewActionViewModel,
    commentInputSharedViewModel: CommentInputSharedViewModel,
    val navigator: ReviewDetailNavigator,
    val commonBrabeLia: CallbackSink,
    val reviewSeq: Long,
    val targetCommentSeq: Long?,
) : BaseViewModel(application) {

    /**
     * The review for reviewSeq, cast to ReviewDetail; every header slot, the comment rows' owner
     * id and the comment-posting step read from it. A value that is not a ReviewDetail makes the
     * cast throw ClassCastException, which becomes an error of this stream.
     */
    val reviewState: Flowable<ReviewDetail> = getReview(reviewSeq).map { it as ReviewDetail }

    /** The review's latest comments, as the repository keeps them for this review. */
    @Suppress("UNCHECKED_CAST")
    private val commentState: Flowable<List<CommentEntry>> = getComments(reviewSeq).map { it as List<CommentEntry> }

    /** Each comment followed directly by its replies. */
    private val flatComments: Flowable<List<CommentItem>> = commentState.map { comments ->
        comments.flatMap { listOf<CommentItem>(it) + it.replyList }
    }

    /**
     * The signed-in user's id, passed into every comment row and into the menu events, which carry
     * the id the row was built with.
     */
    private val loginUserId: Flowable<String> = getAuthUserId.invokeUnitAsFlow()

    /**
     * The signed-in user's picture, added to the likers' pictures while the review is liked.
     */
    private val myProfileUrl: Flowable<String> = getMyProfileUrl.invokeUnitAsFlow()

    /** A comment row was tapped: the comment, the signed-in user id and the list's colour scheme. */
    val commentMenuEvent = SingleLiveEvent<Triple<CommentEntry, String, CommentColorScheme>>()

    /** A reply row was tapped, as [commentMenuEvent]. */
    val replyMenuEvent = SingleLiveEvent<Triple<ReplyEntry, String, CommentColorScheme>>()

    /** Opens the comment input for a new comment, in the given colour scheme. */
    val commentInputEvent = SingleLiveEvent<CommentColorScheme>()

    val closeEvent = SingleLiveEvent<Any>()

    /**
     * Row index to scroll to, set by onCommentPosted and handed to the list as retryEvents; as a
     * SingleLiveEvent it is delivered once per value.
     */
    private val scrollPosition = SingleLiveEvent<Int>()

    /**
     * True from the start of load() until its request ends; the header reads the same instance as
     * its progress state.
     */
    private val loading = MutableLiveData(false)

    /**
     * Runs before state and list exist, so nothing here may touch them; it reads only the streams
     * declared above.
     */
    init {
        // Opens the comment screen at the comment the screen was opened for, once the review's
        // writer is known.
        if (targetCommentSeq != null) {
            // Takes the first emitted review; if the stream completes without one, the
            // NoSuchElementException goes to handleError and the comment screen is not opened.
            reviewState.firstOrError()
                .subscribe({ navigator.openComment(reviewSeq, targetCommentSeq, it.user.userId) }, ::handleError)
                .addTo(disposables)
        }

        // A new comment goes after the review's last comment; the list is scrolled to the end
        // 200 ms later, once it holds it.
        commentInputSharedViewModel.addCommentEvents
            .flatMapCompletable { content ->
                reviewState.firstOrError().flatMapCompletable {
                    // Each input waits for the first review value and passes its maxCommentSeq.
                    // delay postpones only the completion, on RxJava's computation scheduler, so
                    // onCommentPosted runs off the main thread. onErrorComplete swallows a failed
                    // write after it has been shown, so addCommentEvents stays subscribed for the
                    // next input.
                    writeReviewUseCase(WriteReviewUseCase.Param(reviewSeq, content, it.maxCommentSeq))
                }.delay(200L, TimeUnit.MILLISECONDS).doOnComplete { onCommentPosted() }
                    .doOnError(::handleError).onErrorComplete()
            }
            .subscribe({}, ::handleError)
            .addTo(disposables)

        // Each (content, seq) pair becomes one reply request, with seq as the first argument.
        // toMaybe emits nothing and only carries completion or error, so flatMapMaybe needs no
        // output. Errors are shown and then swallowed to keep the event subscription alive.
        // flatMapMaybe does not serialize, so requests for quick successive inputs can overlap.
        commentInputSharedViewModel.addReplyEvents
            .flatMapMaybe { (content, seq) ->
                addReply(ReplyCommentUseCase.Param(seq, content)).toMaybe().doOnError(::handleError).onErrorComplete()
            }
            .subscribe({}, ::handleError)
            .addTo(disposables)

        // Same path as replies, with the pair sent to the comment-editing use case; one failed
        // edit does not stop later edits.
        commentInputSharedViewModel.editCommentEvents
            .flatMapMaybe { (content, seq) ->
                editComment(CommentPostUseCase.Param(seq, content)).toMaybe().doOnError(::handleError).onErrorComplete()
            }
            .subscribe({}, ::handleError)
            .addTo(disposables)

        // Same path again for reply edits; errors end only the failing request, not the stream.
        commentInputSharedViewModel.editReplyEvents
            .flatMapMaybe { (content, seq) ->
                editReply(CommentWriteUseCase.Param(seq, content)).toMaybe().doOnError(::handleError).onErrorComplete()
            }
            .subscribe({}, ::handleError)
            .addTo(disposables)
    }

    /**
     * Built after the init block; its own init calls load(), so creating the view model starts a
     * review request.
     */
    val state = ReviewState()

    /**
     * Created after state; its rows combine the comment stream with reviewState and loginUserId.
     */
    val list = CommentList()

    /**
     * Logs the error and shows its message as a toast.
     */
    fun handleError(e: Throwable) {
        // Timber.tag sets a tag for the next log call on the current thread only, so the tag
        // applies to the Timber.e just below.
        Timber.tag("ReviewDetailViewModel")
        Timber.e(e)
        // The mapper turns the throwable into the text the user sees; the toast goes through the
        // shared callback sink.
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    /** Scrolls to the last row once a comment has been posted. */
    fun onCommentPosted() {
        // Reads the first flattened list on hand and scrolls to its last index: 3 comments with 2
        // replies give 5 rows and position 4; an empty list gives -1. postValue is used because
        // the caller runs on the delay scheduler's thread.
        flatComments.firstOrError()
            .subscribe({ scrollPosition.postValue(it.size - 1) }, ::handleError)
            .addTo(disposables)
    }

    fun onCommentReported() {
        // Only shows the confirmation toast; no report request is made here.
        commonBrabeLia.showTopSecondaryToast(R.string.dialog_report_comment_report_mes)
    }

    /** Removes a comment or a reply of this review. */
    fun removeComment(item: CommentItem) {
        // A reply goes to the reply-removal use case; any other item type goes to the
        // comment-removal one.
        val request: Completable = if (item.commentItemType == CommentItemType.REPLY) {
            removeReply(item.commentSeq)
        } else {
            // The Long argument does not fit this method's CommentItem parameter, so the call
            // resolves to the use-case property of the same name and its invoke, not to a
            // recursive call.
            removeComment(item.commentSeq)
        }
        // The request's result is ignored; failures are toasted, and the subscription is disposed
        // with the view model.
        request.subscribe({}, ::handleError).addTo(disposables)
    }

    /**
     * Runs [action] when signed in; otherwise the shared user-action view model opens the sign-in.
     */
    private fun runIfLoggedIn(action: () -> Unit) = userActionViewModel.runIfLoggedIn(action)

    private fun load() {
        // Set with value, not postValue, so load() must be called on the main thread, as it is
        // from the init block, the dismiss relay and refresh.
        loading.value = true
        // Only completion and errors are used here. doFinally posts false after success, error or
        // disposal, so the progress flag cannot stay on.
        loadReview(reviewSeq)
            .doFinally { loading.postValue(false) }
            .subscribe({}, ::handleError)
            .addTo(disposables)
    }

    /**
     * The review's header. The slots of [ScreenViewState] carry: title/tag/icon = the writer's name,
     * tag and picture; subtitle/body/menu = the review's subtitle, text and options; header/avatar =
     * the producer's name and picture; leading/trailing/tab/image/overlay = the product's picture,
     * name, price, discount rate and live flag; items = the likers' pictures (the signed-in user's
     * last); elevation = the review's media urls; caption/counter = like and comment counts.
     * Clicks: click = back, content = writer, action = producer, footer = product, press = like,
     * swipe = live request, drag = comment input, drop = more comments, badge = product's live.
     */
    inner class ReviewState : ScreenViewState {
        /**
         * The review's writer, read by several slots and by the profile and comment-screen taps.
         */
        private val user = reviewState.map { it.user }
        /**
         * Reviews without a product emit nothing here, so the product slots keep their last value
         * or stay empty; placeholderLiveData tells the view whether a product exists.
         */
        private val product = reviewState.filter { it.product != null }.map { it.product!! }
        /**
         * Same rule for the producer, with focusLiveData as its flag.
         */
        private val producer = reviewState.filter { it.producer != null }.map { it.producer!! }

        private val titleLiveData = user.map { it.userName }.toLiveData()
        private val subtitleLiveData = reviewState.map { it.subtitle.orEmpty() }.toLiveData()
        private val iconLiveData = user.map { it.profileUrl.orEmpty() }.toLiveData()
        private val bodyLiveData = reviewState.map { it.review.orEmpty() }.toLiveData()
        private val menuLiveData = reviewState.map { it.options.orEmpty() }.toLiveData()
        private val headerLiveData = producer.map { it.userName }.toLiveData()
        /**
         * The seller's comment, empty when null; shadowLiveData turns true only when it has text.
         */
        private val messageText: LiveData<CharSequence> = reviewState.map<CharSequence> { it.sellerComment.orEmpty() }.toLiveData()
        /**
         * Mirrors each review value's isLike.
         */
        private val toggleState = MediatorLiveData<Boolean>().apply {
            addSource(reviewState.map { it.isLike }.toLiveData()) { value = it }
        }
        private val selectionState = MutableLiveData<Boolean>()
        private val leadingLiveData = product.map { it.imageUrl }.toLiveData()
        private val trailingLiveData = product.map { it.name }.toLiveData()
        private val tabLiveData = product.map { it.price }.toLiveData()
        private val imageLiveData = product.map { it.discountRate }.toLiveData()
        private val overlayLiveData = product.map { it.isLive }.toLiveData()
        private val placeholderLiveData = reviewState.map { it.product != null }.toLiveData()
        private val focusLiveData = reviewState.map { it.producer != null }.toLiveData()
        private val shadowLiveData = reviewState.map { !it.sellerComment.isNullOrEmpty() }.toLiveData()
        private val tagLiveData = user.map { it.userTag.orEmpty() }.toLiveData()
        /**
         * combineLatest emits only once both the review and the signed-in picture have arrived.
         * Example: likers [a, b] with isLike true give [a, b, mine]; with isLike false, [a, b].
         */
        private val itemsLiveData: LiveData<List<String>> = Flowable.combineLatest(reviewState, myProfileUrl) { detail, mine ->
            if (detail.isLike) detail.likedUserProfileUrls + mine else detail.likedUserProfileUrls
        }.toLiveData()
        /**
         * The urls of the review's media, in the order the review lists them.
         */
        private val elevationLiveData = reviewState.map { detail -> detail.medias.map { it.url } }.toLiveData()
        private val borderLiveData = reviewState.map { it.ratio }.toLiveData()
        private val bannerLiveData = reviewState.map { it.commentMore }.toLiveData()
        /**
         * The login status, fetched once through the use case's stream.
         */
        private val enabledLiveData: LiveData<Boolean> = checkLoginUseCase.invokeUnitAsFlow().toLiveData()
        private val progressState = loading
        private val navigationState = MediatorLiveData<Any>()
        private val avatarLiveData = producer.map { it.profileUrl.orEmpty() }.toLiveData()
        private val routeState = MediatorLiveData<Any>()
        private val rippleLiveData = reviewState.map { it.isRequestedLive }.toLiveData()
        private val captionLiveData = reviewState.map { it.likeCount.toString() }.toLiveData()
        private val counterLiveData = reviewState.map { it.commentCount.toString() }.toLiveData()

        /**
         * PublishRelays never terminate and pass a value only to subscribers present at that
         * moment, so taps are handled only once the init block below has subscribed.
         */
        private val clickFlow: Relay<Unit> = PublishRelay.create()
        private val contentFlow: Relay<Unit> = PublishRelay.create()
        private val actionFlow: Relay<Unit> = PublishRelay.create()
        private val footerFlow: Relay<Unit> = PublishRelay.create()
        private val pressFlow: Relay<Unit> = PublishRelay.create()
        private val swipeFlow: Relay<Unit> = PublishRelay.create()
        private val dragFlow: Relay<Unit> = PublishRelay.create()
        private val dropFlow: Relay<Unit> = PublishRelay.create()
        private val hoverFlow: Relay<Unit> = PublishRelay.create()
        private val badgeFlow: Relay<Unit> = PublishRelay.create()
        private val dismissFlow: Relay<Unit> = PublishRelay.create()
        private val longPressFlow: Relay<Unit> = PublishRelay.create()

        init {
            // Starts the first request as soon as the header state exists.
            load()

            clickFlow.subscribe { navigator.goBack() }.addTo(disposables)

            // Each tap reads the writer from the first user value a fresh subscription receives.
            contentFlow.flatMapSingle { user.firstOrError() }
                .subscribe({ navigator.openProfile(it.userId) }, ::handleError)
                .addTo(disposables)

            actionFlow.flatMapSingle { producer.firstOrError() }
                .subscribe({ navigator.openUserPage(it.userId) }, ::handleError)
                .addTo(disposables)

            // Taps on a product without contentId are dropped. A failed fetch is toasted and
            // swallowed, so later taps still reach quick play.
            footerFlow.flatMapSingle { product.firstOrError() }
                .filter { it.contentId != null }
                .flatMapMaybe { contentFetchUseCase(it.contentId!!).toMaybe().doOnError(::handleError).onErrorComplete() }
                .subscribe({ navigator.openQuickPlay(it) }, ::handleError)
                .addTo(disposables)

            // The badge follows the footer's path and opens the same quick play for the product's
            // content.
            badgeFlow.flatMapSingle { product.firstOrError() }
                .filter { it.contentId != null }
                .flatMapMaybe { contentFetchUseCase(it.contentId!!).toMaybe().doOnError(::handleError).onErrorComplete() }
                .subscribe({ navigator.openQuickPlay(it) }, ::handleError)
                .addTo(disposables)

            // A live request is sent, or taken back when already sent, for the review's product.
            swipeFlow.flatMapSingle { reviewState.firstOrError() }
                .filter { it.product != null }
                .subscribe({ detail ->
                    runIfLoggedIn {
                        // The product is non-null here because of the filter above. The login
                        // check runs after the review is read, and the request is subscribed on
                        // its own and added to disposables.
                        val request = if (detail.isRequestedLive) {
                            productReviewFunction(ProductReviewFunction.ReviewParam(reviewSeq, detail.product!!.productId))
                        } else {
                            requestLive(ProductReviewUseCase.Param(reviewSeq, detail.product!!.productId))
                        }
                        request.subscribe({}, ::handleError).addTo(disposables)
                    }
                }, ::handleError)
                .addTo(disposables)

            // The comment input opens in the black scheme, matching every comment row.
            dragFlow.subscribe { runIfLoggedIn { commentInputEvent.postValue(CommentColorScheme.BLACK) } }
                .addTo(disposables)

            // Opens the comment screen with no target comment, unlike the init-block path, which
            // passes targetCommentSeq.
            dropFlow.flatMapSingle { user.firstOrError() }
                .subscribe({ navigator.openComment(reviewSeq, null, it.userId) }, ::handleError)
                .addTo(disposables)

            // Reloads the review, which sets the progress flag again.
            dismissFlow.subscribe { load() }.addTo(disposables)
        }

        /**
         * Each getter returns the field built above, so every call hands the view the same
         * LiveData or relay instance.
         */
        override fun getTitleLiveData() = titleLiveData
        override fun getClickFlow() = clickFlow
        override fun getContentFlow() = contentFlow
        override fun getActionFlow() = actionFlow
        override fun getFooterFlow() = footerFlow
        override fun getSubtitleLiveData() = subtitleLiveData
        override fun getIconLiveData() = iconLiveData
        override fun getBodyLiveData() = bodyLiveData
        override fun getMenuLiveData() = menuLiveData
        override fun getHeaderLiveData() = headerLiveData
        override fun getMessageText() = messageText
        override fun getToggleState() = toggleState
        override fun getPressFlow() = pressFlow
        override fun getSelectionState() = selectionState
        override fun getLeadingLiveData() = leadingLiveData
        override fun getTrailingLiveData() = trailingLiveData
        override fun getTabLiveData() = tabLiveData
        override fun getSwipeFlow() = swipeFlow
        override fun getImageLiveData() = imageLiveData
        override fun getOverlayLiveData() = overlayLiveData
        override fun getPlaceholderLiveData() = placeholderLiveData
        override fun getFocusLiveData() = focusLiveData
        override fun getShadowLiveData() = shadowLiveData
        override fun getDragFlow() = dragFlow
        override fun getTagLiveData() = tagLiveData
        override fun getItemsLiveData() = itemsLiveData
        override fun getElevationLiveData() = elevationLiveData
        override fun getBorderLiveData() = borderLiveData
        override fun getBannerLiveData() = bannerLiveData
        override fun getEnabledLiveData() = enabledLiveData
        override fun getProgressState() = progressState
        override fun getNavigationState() = navigationState
        override fun getAvatarLiveData() = avatarLiveData
        override fun getRouteState() = routeState
        override fun getDropFlow() = dropFlow
        override fun getHoverFlow() = hoverFlow
        override fun getBadgeFlow() = badgeFlow
        override fun getDismissFlow() = dismissFlow
        override fun getRippleLiveData() = rippleLiveData
        override fun getLongPressFlow() = longPressFlow
        override fun getCaptionLiveData() = captionLiveData
        override fun getCounterLiveData() = counterLiveData
    }

    /**
     * The review's comments as rows of the comment list: the review's writer is the rows' owner,
     * every row in the black scheme; a tap on a row (not deleted or punished) opens its menu when
     * signed in.
     */
    inner class CommentList : ListUiState {
        /**
         * Rebuilds every row whenever the flattened comments, the writer's id or the login id
         * changes, and emits nothing until all three have emitted. A ReplyEntry becomes a reply
         * row; any other item is cast to CommentEntry, and that cast throws for any other type.
         */
        override val items: LiveData<out List<Any>> = Flowable.combineLatest(
            flatComments, reviewState.map { it.user.userId }, loginUserId
        ) { comments, ownerId, loginUserId ->
            comments.map { item ->
                when (item) {
                    is ReplyEntry -> ReplyRow(item, ownerId, loginUserId, false, CommentColorScheme.BLACK, {
                        // Taps on punished or deleted replies are ignored; otherwise, when signed
                        // in, the menu gets the reply with the login id captured when this row was
                        // built.
                        if (!item.punished && !item.deleted) runIfLoggedIn {
                            replyMenuEvent.postValue(Triple(item, loginUserId, CommentColorScheme.BLACK))
                        }
                    }, {})
                    else -> (item as CommentEntry).let { comment ->
                        CommentRow(comment, ownerId, loginUserId, false, CommentColorScheme.BLACK, {
                            // Same rule for comments: no menu for punished or deleted ones, and
                            // the menu opens only when signed in.
                            if (!comment.punished && !comment.deleted) runIfLoggedIn {
                                commentMenuEvent.postValue(Triple(comment, loginUserId, CommentColorScheme.BLACK))
                            }
                        }, {})
                    }
                }
            }
        }.toLiveData()
        /**
         * The review's own commentCount, not the row count.
         */
        override val itemsTitle: LiveData<String> = reviewState.map { it.commentCount.toString() }.toLiveData()
        /**
         * Counts flattened rows: 2 comments with 3 replies in total give 5.
         */
        override val itemCount: LiveData<Int> = flatComments.map { it.size }.toLiveData()
        /**
         * Fixed white text colour, resolved once from resources through the application context.
         */
        override val textColor: LiveData<Int> = MutableLiveData(ContextCompat.getColor(getApplication<Application>(), R.color.white))
        /**
         * Fixed values; the header's progress uses the outer loading flag, not this one.
         */
        override val loading: LiveData<Boolean> = MutableLiveData(false)
        override val moreLoading: LiveData<Boolean> = MutableLiveData(false)
        /**
         * Carries scrollPosition, so posting a comment scrolls the list to its last row.
         */
        override val retryEvents: LiveData<Int> = scrollPosition
        /**
         * Fixed at -1, so no row is highlighted.
         */
        override val highlightPosition: LiveData<Int> = MutableLiveData(-1)
        /**
         * True only when there is no comment and no reply.
         */
        override val itemsEmpty: LiveData<Boolean> = flatComments.map { it.isEmpty() }.toLiveData()

        /**
         * A pull to refresh reloads the review through load(); paging and the empty view need
         * nothing here.
         */
        override fun refresh() = load()

        override fun loadMore() {}

        override fun showEmpty() {}

        override fun loadPrevious() {}
    }

    /**
     * Takes only the per-screen arguments; the use cases that come before them in the constructor
     * are not among its parameters.
     */
    fun interface ReviewDetailViewModelFactory {
        fun create(
            addReply: CommentListUseCase5,
            editReply: ReviewReplyUseCase,
            editComment: CommentActionUseCase2,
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

    /**
     * Screen transitions the view model asks for. openComment gets the review's id, the target
     * comment or null, and the writer's user id.
     */
    interface ReviewDetailNavigator {
        fun openComment(reviewId: Long, parentId: Long?, reviewerId: String)

        /**
         * Opens the fetched content that belongs to the review's product.
         */
        fun openQuickPlay(contentKeyWithCover: ContentKeyWithCover)

        fun openProfile(userId: String)

        fun openUserPage(userId: String)

        /**
         * Called for the header's back tap.
         */
        fun goBack()
    }
}
