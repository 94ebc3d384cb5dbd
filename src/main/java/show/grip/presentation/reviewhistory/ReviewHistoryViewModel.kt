/*
 * Backs a screen that lists one writer's reviews under a collapsing profile header. Profile data
 * flows from profileStream into the header's LiveData: name, grade text tinted with its colour,
 * image and review count. The review list combines the signed-in user with the writer's reviews
 * into item view models whose callbacks reach the navigator, reviewActionViewModel or events. UI
 * input arrives through relays on content (list end, app bar offset, swipe refresh, title bar,
 * block), and content's init wires each relay to a load, to navigation or to the scroll position.
 * Errors from the block, refresh and initial loads go to handleError, which logs them and shows a
 * toast.
 */
package show.grip.presentation.reviewhistory

import android.app.Application
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import app.ui.contract.HeaderState
import error.message.ThrowableMessageMapper
import livedata.SingleLiveEvent as ObservableValue
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.common2.asLiveDataStream
import app.common2.collapseFraction
import app.convert.orZero
import timber.log.Timber as Logger
import app.layout.model.ReviewMoreAction
import app.model7.ConsumerProfile
import app.model7.UserReviewEntry
import io.reactivex.rxjava3.kotlin.addTo as disposedBy
import app.main.navigation.ImageSubscribeAction
import app.main.navigation.LikeReviewAction
import app.main.navigation.ReviewActionViewModel
import app.review.navigation.ReviewHistoryItemViewModel
import app.events.CallbackSink
import app.usecase.BlockAndReviewUseCase
import app.usecase.GetProfileUseCase
import app.usecase.ProfileUseCase
import app.usecase.ReviewListUseCase
import app.usecase.ReviewListUseCase3
import app.usecase.UserInfoFlowUseCase
import app.usecase.invokeUnitAsFlow
import show.grip.R
/**
 * writerId keys every profile, review and block request, and it is compared with the signed-in
 * user's id to tell whether the viewer is the writer.
 */
class ReviewHistoryViewModel(
    application: Application,
    private val loadConsumerProfile: GetProfileUseCase,
    getConsumerProfile: ProfileUseCase,
    private val loadUserReviews: ReviewListUseCase3,
    private val blockUser: BlockAndReviewUseCase,
    private val getUserReviews: ReviewListUseCase,
    private val getAuthUser: UserInfoFlowUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,

    private val reviewActionViewModel: ReviewActionViewModel,
    private val navigator: ReviewHistoryNavigator,

    private val writerId: String,

    private val commonBrabeLia: CallbackSink
) : BaseViewModel(application) {

    /**
     * Receives a ReviewMoreAction (reviewSeq plus writerId) each time an item's more callback
     * fires, posted with postValue.
     */
    val events: ObservableValue<ReviewMoreAction> = ObservableValue()

    /**
     * This is shared by the title, header texts, image and count streams. Each of them
     * subscribes on its own.
     */
    val profileStream: Flowable<ConsumerProfile> = getConsumerProfile.execute(writerId).map { it as ConsumerProfile }

    /**
     * Must stay below profileStream, because ReviewHistoryContent's property initializers read
     * profileStream while this line runs.
     */
    val content = ReviewHistoryContent()


    inner class ReviewHistoryContent : HeaderState {

        // Emits on list end (getScrollEvent) and drives the next-page load in init.
        private val reloadRelay = PublishRelay.create<Unit>()

        // Public, so the block request can be fed straight in; each emission blocks writerId and
        // then leaves the screen.
        val blockRelay = PublishRelay.create<Unit>()

        // Emits from the title bar (getHeaderExtra); each emission calls goBack.
        private val dismissRelay = PublishRelay.create<Unit>()

        // Emits on swipe refresh (getHeaderBadge) and reloads the first page.
        private val refreshRelay = PublishRelay.create<Unit>()

        // Carries the app bar with its offset; only the app bar is read, to compute
        // scrollPosition.
        private val offsetRelay = PublishRelay.create<Pair<AppBarLayout, Int>>()

        // Fed by the app bar offset with the collapsed share of the bar (collapseFraction is the expanded share)
        val scrollPosition = BehaviorSubject.create<Float>()

        // Starts false; the refresh chain sets it true on subscribe and false in doFinally, so it
        // also resets after an error or cancellation.
        private val refreshState = MutableLiveData(false)

        // Each call wraps profileStream in a new LiveData with its own subscription.
        override fun getTitle() = (profileStream.map { user ->
            user.userName
        }).toLiveData()

        // Shows the same userName as the title, typed as CharSequence for the header contract.
        override fun getSecondaryText(): LiveData<CharSequence> = (profileStream.map<CharSequence> { user ->
            user.userName
        }).toLiveData()

        // The first distinctUntilChanged skips repeated offsets. The second emits only when the
        // offset crosses the 0.6 threshold, so observers see the title shown or hidden and not
        // every scroll tick.
        override fun getTitleAlpha() = scrollPosition.distinctUntilChanged()
            .map { if (it > 0.6f) 1f else 0f }
            .distinctUntilChanged()
            .asLiveDataStream()

        // A null profileUrl becomes an empty string rather than null.
        override fun getHeaderImage() = (profileStream.map {
            it.profileUrl.orEmpty()
        }).toLiveData()

        // For example, a reviewCount of 12 gives "12".
        override fun getCount() = (profileStream.map {
            it.reviewCount.toString()
        }).toLiveData()

        // Returns one shared instance, unlike the getters above, which build a new LiveData per
        // call.
        override fun getRefreshing(): LiveData<Boolean> = refreshState

        // The grade name tinted with the grade colour; empty when either is missing.
        private val gradeText = (profileStream.map<CharSequence> {
            if (it.gradeColor.isNullOrEmpty() || it.gradeName.isNullOrEmpty()) ""
            else SpannableStringBuilder().apply {
                // The builder is new, so start is 0 and the span covers exactly the appended grade
                // name.
                val start = length
                append(it.gradeName)
                setSpan(ForegroundColorSpan(Color.parseColor(it.gradeColor)), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }).toLiveData()

        // Returns the cached LiveData, so getPrimaryText and gradeVisible share one subscription.
        override fun getPrimaryText(): LiveData<CharSequence> = gradeText

        // The grade and its divider show only when there is a grade text.
        private val gradeVisible = gradeText.map {
            // False for the empty string produced when the colour or name is missing.
            !it.isNullOrEmpty()
        }

        override fun getPrimaryTextVisible() = gradeVisible

        // combineLatest emits only after both the signed-in user and the review list have produced
        // a value, then again whenever either changes. A like count of 0 shows the like label
        // instead of "0", while 5 shows "5"; comments follow the same rule. The product review
        // count falls back to 0 when there is no product.
        @Suppress("UNCHECKED_CAST")
        val reviewItems = (Flowable.combineLatest(
            getAuthUser.invokeUnitAsFlow(),
            getUserReviews.execute(writerId),
            BiFunction { me, reviews ->
                (reviews as List<UserReviewEntry>).map { reviewItem ->
                    ReviewHistoryItemViewModel(reviewItem, me.profileUrl ?: "", me.userId == writerId,
                        "${reviewItem.product?.reviewCount.orZero()}",
                        if (reviewItem.review.likeCount != 0L) "${reviewItem.review.likeCount}" else getApplication<Application>().getString(R.string.mainreview_reviewitem_like),
                        if (reviewItem.review.commentCount != 0L) "${reviewItem.review.commentCount}" else getApplication<Application>().getString(R.string.mainreview_reviewitem_comment),
                        me.userType.isLoggedIn,
                        { navigator.openReview(it.reviewSeq) },
                        { product -> product?.let { navigator.openProductDetail(it.productId) } },
                        { events.postValue(ReviewMoreAction(it.reviewSeq, writerId)) },
                        {
                            // The click goes through checkLoginAndRun, and the action wrapped is
                            // chosen by the item's isLike flag.
                            reviewActionViewModel.checkLoginAndRun(
                                if (it.isLike) ImageSubscribeAction(reviewActionViewModel, it.reviewSeq)
                                else LikeReviewAction(reviewActionViewModel, it.reviewSeq)
                            )
                        },
                        { navigator.openReply(it.reviewSeq, writerId) }
                    )
                }
            }
        )).toLiveData()

        // Same instance every call, shared with reviewItemsEmpty.
        override fun getItems(): LiveData<List<ReviewHistoryItemViewModel>> = reviewItems

        // True when the writer has no reviews; a list has to have arrived first.
        private val reviewItemsEmpty = reviewItems.map { it.isEmpty() }

        override fun getSubtitleVisible() = reviewItemsEmpty


        // List end
        override fun getScrollEvent(): Relay<Unit> = reloadRelay


        // App bar offset
        override fun getHeaderEnabled(): Relay<Pair<AppBarLayout, Int>> = offsetRelay


        // Swipe refresh
        override fun getHeaderBadge(): Relay<Unit> = refreshRelay


        // Title bar title
        override fun getHeaderExtra(): Relay<Unit> = dismissRelay

        // Runs when content is built, so the profile and the first page of reviews are requested
        // as soon as the view model is created; only errors from these two requests are handled
        // here.
        init {
            loadConsumerProfile.execute(writerId).subscribeBy(onError = ::handleError).disposedBy(disposables)
            loadUserReviews.execute(ReviewListUseCase3.Param(writerId, true)).subscribeBy(onError = ::handleError).disposedBy(disposables)

            // flatMapCompletable lets block requests overlap. Each success calls goBack, and each
            // error is shown and then swallowed so the relay keeps listening.
            blockRelay.flatMapCompletable {
                blockUser.execute(writerId)
                        .doOnComplete { navigator.goBack() }
                        .doOnError(::handleError)
                        .onErrorComplete()

            }.subscribe().disposedBy(disposables)

            dismissRelay.subscribe {
                navigator.goBack()
            }.disposedBy(disposables)


            // switchMapCompletable drops an in-flight reload when a new refresh arrives, so only
            // the latest request can report an error. Errors are shown and then swallowed so the
            // relay stays subscribed for later refreshes. The refresh indicator shows while a
            // reload runs.
            refreshRelay.switchMapCompletable {
                // Same request as the initial load in init.
                loadUserReviews.execute(ReviewListUseCase3.Param(writerId, true))
                    .doOnSubscribe { refreshState.postValue(true) }
                    .doOnError(::handleError)
                    .onErrorComplete()
                    .doFinally { refreshState.postValue(false) }
            }.subscribe().disposedBy(disposables)


            // The next page keeps the loaded reviews; its errors are dropped.
            reloadRelay.switchMapCompletable {
                // Passes false, unlike the initial load and refresh. switchMap cancels a pending
                // page load when a newer list-end event arrives.
                loadUserReviews.execute(ReviewListUseCase3.Param(writerId, false))
                    .onErrorComplete()
            }.subscribe().disposedBy(disposables)

            // For example, a collapseFraction of 0.3 gives 0.7, which is above the 0.6 threshold,
            // so the title alpha becomes 1.
            offsetRelay.subscribe { (appBar, _) ->
                scrollPosition.onNext(1f - appBar.collapseFraction)
            }.disposedBy(disposables)
        }
    }


    /**
     * Shared by the initial loads, block and refresh. Next-page errors never reach it.
     */
    private fun handleError(error: Throwable) {
        // The Timber tag applies to the log call that follows.
        Logger.tag("ReviewHistoryViewModel")
        Logger.e(error)
        // The mapped message is what the user sees in the toast.
        val message = errorMessageConverter.toMessage(error)
        commonBrabeLia.showTopPrimaryToast(message)
    }


    /**
     * Builds the view model from per-screen arguments. The application and the use cases are not
     * among its parameters.
     */
    interface ReviewHistoryViewModelFactory {
        fun create(
            reviewActionViewModel: ReviewActionViewModel,
            navigator: ReviewHistoryNavigatorViewModel,

            boardId: String,

            commonBrabeLia: CommonBrabeLiaViewModel
        ): ReviewHistoryViewModel
    }

    /**
     * Target of the item callbacks, the block chain and dismissRelay.
     */
    interface ReviewHistoryNavigator {
        fun openReview(reviewSeq: Long)

        /**
         * The call in reviewItems passes writerId as the second argument.
         */
        fun openReply(reviewSeq: Long, reviewerName: String)

        /**
         * Called after a successful block and on every dismissRelay emission.
         */
        fun goBack()

        /**
         * Reached only when the item's product is non-null.
         */
        fun openProductDetail(productId: String)
    }
}
