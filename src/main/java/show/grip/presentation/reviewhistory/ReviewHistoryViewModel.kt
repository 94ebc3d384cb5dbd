package show.grip.presentation.reviewhistory

import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import app.ui.contract.HeaderState
import error.message.ThrowableMessageMapper
import androidx.lifecycle.MediatorLiveData as ObservableValue
import event.SignalEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.cast
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.common2.asLiveData
import timber.log.Timber as Logger
import app.layout.model.ReviewMoreAction
import app.model7.ConsumerProfile
import reactive.disposedBy
import app.main.navigation.ReviewActionViewModel
import app.review.navigation.ReviewHistoryItemViewModel
import app.events.CallbackSink
import app.usecase.BlockAndReviewUseCase
import app.usecase.GetProfileUseCase
import app.usecase.ProfileByUserIdUseCase
import app.usecase.ReviewListUseCase
import app.usecase.ReviewListUseCase3
import app.usecase.UserInfoFlowUseCase
import app.usecase.invokeUnitAsFlow
class ReviewHistoryViewModel(
    application: Application,
    private val loadConsumerProfile: GetProfileUseCase,
    getConsumerProfile: ProfileByUserIdUseCase,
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

    val events: ObservableValue<ReviewMoreAction> = ObservableValue()

    /**
     * This is shared by the title, header, subtitle and visibility streams. Each of them
     * subscribes on its own.
     */
    val profileStream: Flowable<ConsumerProfile> = getConsumerProfile.execute(writerId)

    val content = ReviewHistoryContent()


    /**
     * This class exposes the header and list state for one writer. Each relay turns a view action
     * into a side effect wired in init.
     */
    inner class ReviewHistoryContent : HeaderState {

        private val reloadRelay = PublishRelay.create<Unit>()

        private val blockRelay = PublishRelay.create<Unit>()

        private val dismissRelay = PublishRelay.create<Unit>()

        private val refreshRelay = PublishRelay.create<Unit>()

        // Fed directly by the view with the current scroll offset
        val scrollPosition = BehaviorSubject.create<Float>()

        override val title = (profileStream.map { user ->
            user.nick
        }).toLiveData()

        // The first distinctUntilChanged skips repeated offsets. The second emits only when the
        // offset crosses the 0.6 threshold, so observers see changes in the boolean and not every
        // scroll tick.
        override val loadingState = scrollPosition.distinctUntilChanged()
            .map { it > 0.6f }
            .distinctUntilChanged()
            .asLiveData()

        override val errorState = (profileStream.map {
            it.isLeaved.isTrue || it.isBlocked.isTrue
        }).toLiveData()

        // Leaved is checked before blocked, so a profile that is both maps to ACCOUNT_LEAVED.
        override val header = (profileStream.map { user ->
            if (user.isLeaved.isTrue) {
                ReviewHistoryConditions.ACCOUNT_LEAVED
            } else if (user.isBlocked.isTrue) {
                ReviewHistoryConditions.ACCOUNT_BLOCKED
            } else {
                ReviewHistoryConditions.NOT_USER
            }
        }.cast<ReviewHistoryConditions>()).toLiveData()

        override val headerVisibility = (profileStream.map {
            it.isVerified
        }).toLiveData()

        override val moreEvent = SignalEvent()

        // The subtitle holds the condition text only for blocked or leaved profiles. Otherwise it
        // is empty, which drives state below.
        override val subtitle = (profileStream.map { user ->
            if (user.isBlocked.isTrue || user.isLeaved.isTrue) user.condition.text
            else ""
        }.cast<CharSequence>()).toLiveData()

        // This is true when the subtitle is null or empty, which means a normal profile.
        override val state = subtitle.map {
            it.isNullOrEmpty()
        }

        // The list is rebuilt whenever either the signed-in user or the writer's reviews emit.
        // Nothing appears until both have emitted at least once.
        val reviewItems = (Flowable.combineLatest(
            getAuthUser.invokeUnitAsFlow(),
            getUserReviews.execute(writerId),
            BiFunction { me, reviews ->
                reviews.getViewItem(me.isVerified) { reviewItem ->
                    ReviewHistoryItemViewModel(reviewItem, reviewActionViewModel, getUserReviews,
                        fullScreenMode = false, clickModel = {
                            navigator.openReview(reviewItem.seq)
                        }
                    )
                }
            }
        )).toLiveData()

        override val headerItems: LiveData<List<ReviewHistoryItemViewModel>>
            get() = reviewItems

        // This is true when the writer has no reviews.
        override val reviewItemsVisible = reviewItems.map { it.isEmpty() }


        override val headerBlock: Relay<Unit>
            get() = blockRelay


        // Button
        override val headerEnabled: Relay<Unit>
            get() = dismissRelay


        override val headerBadge: Relay<Unit>
            get() = refreshRelay


        override val headerExtra: Relay<Unit>
            get() = reloadRelay

        // These initial loads start once, when the view model is built. Their results reach the UI
        // through the streams above, not through these subscriptions.
        init {
            loadConsumerProfile.execute(writerId).subscribeBy(onError = ::handleError).disposedBy(disposables)
            loadUserReviews.execute(ReviewListUseCase3.ReviewParam(writerId, true)).subscribeBy(onError = ::handleError).disposedBy(disposables)

            // flatMapCompletable lets every block tap run to completion, even if an earlier one is
            // still pending. Navigation back happens only after a block succeeds. A failure is
            // shown and completed so the relay keeps accepting taps.
            blockRelay.flatMapCompletable {
                blockUser.execute(BlockAndReviewUseCase.Condition(writerId))
                        .doOnComplete { navigator.goBack() }
                        .doOnError(::handleError)
                        .onErrorComplete()

            }.subscribe().disposedBy(disposables)

            dismissRelay.subscribe {
                navigator.goBack()
            }.disposedBy(disposables)


            // switchMapCompletable drops an in-flight reload when a new refresh arrives, so only
            // the latest request can report an error. Errors are shown and then swallowed so the
            // relay stays subscribed for later refreshes.
            refreshRelay.switchMapCompletable {
                loadUserReviews.execute(ReviewListUseCase3.ReviewParam(writerId, true))
                    .doOnError(::handleError)
                    .onErrorComplete()
            }.subscribe().disposedBy(disposables)


            reloadRelay.subscribe {
                navigator.openProfile(writerId)
            }.disposedBy(disposables)
        }
    }


    /**
     * Every failure is logged and then shown to the user as a toast with the mapped message.
     */
    private fun handleError(error: Throwable) {
        Logger.tag("ReviewHistoryViewModel")
        Logger.e(error)
        val message = errorMessageConverter.getErrorMessage(error)
        commonBrabeLia.showTopPrimaryToast(message)
    }


    interface ReviewHistoryViewModelFactory {
        fun create(
            reviewActionViewModel: ReviewActionViewModel,
            navigator: ReviewHistoryNavigatorViewModel,

            boardId: String,

            commonBrabeLia: CommonBrabeLiaViewModel
        ): ReviewHistoryViewModel
    }

    interface ReviewHistoryNavigator {
        fun openReview(reviewSeq: Long)

        fun openReply(reviewSeq: Long, reviewerName: String)

        fun goBack()

        fun openProfile(uid: String)
    }
}
