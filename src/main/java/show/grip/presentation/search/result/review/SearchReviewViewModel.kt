/*
 * Backs the review results of one search query. A nested list state loads pages of matching
 * reviews through a paging use case, and combines the stored reviews with the signed-in user into
 * row view models for the list. That state object is built with the view model and starts its
 * first load on the first resume of the given lifecycle. Later loads come from the list contract's
 * refresh and clear calls. Only one page load runs at a time, guarded by a single disposable.
 * Failures from loading pages and from blocking a writer go through one handler that logs them and
 * shows a toast with a mapped message.
 */
package show.grip.presentation.search.result.review

import app.analytics.PagingType
import app.events.CallbackSink
import error.message.ThrowableMessageMapper
import app.main.navigation.ImageSubscribeAction
import app.main.navigation.LikeReviewAction
import app.model7.SearchReviewEntry
import app.review.actions.SearchReviewItemMapper
import app.review.actions.SearchReviewItemViewModel
import app.ui.contract.LoadingScreenState
import app.viewmodel2.BaseViewModel
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.usecase.BlockAndReviewUseCase
import app.usecase.ReviewPagingUseCase
import app.usecase.ReviewSearchUseCase
import app.usecase.ReviewSearchUseCase2
import app.usecase.UserInfoFlowUseCase
import app.usecase.invokeUnitAsFlow
import app.analytics2.GripLogger
import app.main.navigation.ReviewActionViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.ranges.IntProgression
import timber.log.Timber as Logger
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import app.layout.model.ReviewMoreAction
import show.grip.domain.model.ReviewEntry

class SearchReviewViewModel(
    application: Application,
    val getAuthUser: UserInfoFlowUseCase,
    val blockUser: BlockAndReviewUseCase,
    val loadReviewSearch: ReviewPagingUseCase,
    val loadReviewSearchCount: ReviewSearchUseCase,
    val getReviewSearch: ReviewSearchUseCase2,
    val errorMessageConverter: ThrowableMessageMapper,
    val gripLogger: GripLogger,
    val reviewActionViewModel: ReviewActionViewModel,
    val commonBrabeLia: CallbackSink,
    val navigator: SearchReviewNavigator,
    val lifecycleHandle: LifecycleHandle,
    val query: String) :
    BaseViewModel(application) {

    interface Factory {
        fun create(
            reviewActionViewModel: ReviewActionViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: SearchReviewNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            query: String,
        ): SearchReviewViewModel
    }

    val results = ObservableValue<ReviewMoreAction>()

    /**
     * Built during construction, so its init block subscribes to the lifecycle at once. It reads
     * constructor properties such as query and lifecycleHandle, which are already set by then.
     */
    val pagingCache = SearchReviewState()

    companion object {
        @JvmStatic
        fun handleError(
            viewModel: SearchReviewViewModel,
            throwable: Throwable,
        ) {
            Logger.tag("SearchReviewViewModel")
            Logger.e(throwable)
            // The throwable is logged first, then turned into user text by the mapper and shown as
            // a top toast. Being static, it serves both the view model and its inner state object.
            val message = viewModel.errorMessageConverter.toMessage(throwable)
            viewModel.commonBrabeLia.showTopPrimaryToast(message)
        }
    }

    interface SearchReviewNavigator {
        fun navigateToSearch(query: String)

        fun navigateToReview(reviewId: Long)

        fun navigateToReviewWithText(reviewId: Long, text: String)

        fun navigateToUser(userId: String)
    }

    /**
     * The review tab's list state (user_list_view, as the user tab): the query's reviews as rows, the first page loaded
     * once the tab is first shown, swipe reloads from the first page, the list's end loads the next page.
     */
    inner class SearchReviewState : LoadingScreenState {
        /**
         * Starts disposed so that the first call to load passes its guard. It stays undisposed
         * while a load runs.
         */
        private var disposable: Disposable = Disposable.disposed()

        val eventQueue = BindingLifecycle2()
        val navigationEvents = BindingLifecycle2()
        val title = MutableLiveData("")
        val hidden = MutableLiveData(false)

        // The stored reviews of the query (every page loaded so far).
        private val searchResults = loadReviewSearchCount.execute(query).map { it as List<SearchReviewEntry> }

        // Rebuilt whenever the reviews or the signed-in user change.
        val uiState: LiveData<List<SearchReviewItemViewModel>> =
            Flowable.combineLatest(searchResults, getAuthUser.invokeUnitAsFlow(), SearchReviewItemMapper(this@SearchReviewViewModel, this)::invoke).toLiveData()

        /**
         * True once at least one row exists; it is what getErrorMessage exposes.
         */
        private val hasReviews: LiveData<Boolean> = uiState.map { it.isNotEmpty() }

        /**
         * Ignores every range it receives.
         */
        private val visibleRange: Consumer<IntProgression> = Consumer { }

        val context: Application get() = getApplication()

        /**
         * firstOrError takes only the first ON_RESUME, so later resumes do not reload. The
         * subscription is held in the inherited disposables.
         */
        init {
            // Loads the first page once, on the first lifecycle event of the shown tab.
            lifecycleHandle.events()
                .filter { it == Lifecycle.Event.ON_RESUME }
                .firstOrError()
                .subscribe { _ -> load(PagingType.INITIAL, eventQueue) }
                .addTo(disposables)
        }

        /** Loads a page of the query's reviews unless one is loading, showing the given progress while it runs. */
        private fun load(pagingType: PagingType, progress: BindingLifecycle2?) {
            // A live disposable means a load is still in flight, so the call is dropped rather
            // than queued. For example, a MORE request made during the INITIAL load does nothing.
            if (!disposable.isDisposed) return
            // Progress goes true on subscribe and false in doFinally, so it also clears on error
            // or disposal. A null progress shows nothing.
            disposable = loadReviewSearch.execute(ReviewPagingUseCase.Param(query, pagingType))
                .doOnSubscribe { progress?.postValue(true) }
                .doFinally { progress?.postValue(false) }
                .subscribe({}, { handleError(this@SearchReviewViewModel, it) })
                .addTo(disposables)
        }

        override fun clearItems() {
            // Disposing first lets the guard in load pass, so the REFRESH load starts even while
            // another page is loading. The cancelled load's doFinally clears its own progress.
            disposable.dispose()
            load(PagingType.REFRESH, navigationEvents)
        }

        /**
         * Uses the same guard, so it is skipped while any load runs, and it shows no progress.
         */
        override fun refresh() = load(PagingType.MORE, null)

        override fun getEmpty(): MutableLiveData<String> = title

        override fun getRetryClicks(): MutableLiveData<String> = title

        override fun getLoadingMore(): LiveData<Boolean> = hidden

        override fun getEmptyMessage(): LiveData<Boolean> = hidden

        override fun getErrorMessage(): LiveData<Boolean> = hasReviews

        override fun getItems(): LiveData<List<SearchReviewItemViewModel>> = uiState

        override fun isLoading(): BindingLifecycle2 = eventQueue

        override fun getProgress(): BindingLifecycle2 = navigationEvents

        override fun getSelections(): Consumer<IntProgression> = visibleRange
    }

    /** Likes or unlikes a review once the login check passes. */
    fun onLikeClicked(review: ReviewEntry) {
        // checkLoginAndRun receives an ImageSubscribeAction when the review is already liked and a
        // LikeReviewAction otherwise, both keyed by reviewSeq.
        reviewActionViewModel.checkLoginAndRun(
            if (review.isLike) ImageSubscribeAction(reviewActionViewModel, review.reviewSeq)
            else LikeReviewAction(reviewActionViewModel, review.reviewSeq)
        )
    }

    /** Blocks a review's writer (the more menu). */
    fun blockWriter(userId: String) {
        // Errors go to the shared handler, and the subscription joins the inherited disposables.
        blockUser.execute(userId)
            .subscribe({}, { handleError(this, it) })
            .addTo(disposables)
    }
}
