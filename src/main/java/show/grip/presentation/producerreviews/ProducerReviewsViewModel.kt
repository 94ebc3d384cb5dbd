/*
 * Backs a screen that lists one producer's reviews and keeps the list, its empty text and a filter
 * flag in step. A boolean state flow holds the filter. Each filter change, refresh or load-more
 * signal starts a fetch on the paging use case, and a new signal cancels the fetch in flight. The
 * observed pages are combined with the signed-in user into row models. The inner binding model
 * exposes all of this through AccountViewModel's slots and sends row taps to the navigator. Load
 * errors are logged, shown as a top toast and then completed, so the streams keep running after a
 * failure.
 */
package show.grip.presentation.producerreviews

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.viewmodel2.BaseViewModel
import adapter.BindingModelListAdapter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.contract.AccountViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent
import app.convert.orZero
import app.layout.model.ReviewMoreAction
import app.main.navigation.LikeReviewAction
import app.main.navigation.LoadMoreType
import app.main.navigation.ReviewActionViewModel
import app.common2.toBufferedFlowable
import app.model7.UserReviewEntry
import app.obsabex.ProducerReviewItemViewModel
import show.grip.R
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.BlockAndReviewUseCase
import app.usecase.GetReviewsUseCase2
import app.usecase.ReviewByUser
import app.usecase.UserInfoFlowUseCase
import app.usecase.UserReviewUseCase
import app.usecase.invokeUnitAsFlow
/**
 * `navigator` and `producerId` are captured by every row callback, and `commonBrabeLia` receives
 * every error toast raised by `showError`.
 */
class ProducerReviewsViewModel(
    application: Application,
    private val getAuthUser: UserInfoFlowUseCase,
    val blockUser: BlockAndReviewUseCase,
    private val reviewPagingUserCase: GetReviewsUseCase2,
    private val loadProducerReviewsCount: ReviewByUser,
    private val requestProducerReviewsCount: UserReviewUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val reviewActionViewModel: ReviewActionViewModel,
    private val commonBrabeLia: CallbackSink,
    val navigator: ProducerReviewsNavigator,
    val producerId: String,
) : BaseViewModel(application) {

    /**
     * Builds a view model for one producer id from the screen's action, toast and navigator view
     * models.
     */
    interface ProducerReviewsViewModelFactory {
        fun create(
            actionViewModel: ReviewActionViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigatorViewModel: ProducerReviewsNavigatorViewModel,
            producerId: String,
        ): ProducerReviewsViewModel
    }

    /**
     * Targets for row taps and the back button; `openLink` is handed a product's `productId`
     * string, not a full address.
     */
    interface ProducerReviewsNavigator {
        fun openProfile(producerId: String)
        fun openReviewDetail(itemId: Long, producerId: String)
        fun openReportScreen(itemId: Long)
        fun openLink(uri: String)
        fun close()
    }

    /**
     * Starts as true and feeds the fetch parameter, `progressVisible` and `emptyMessage`. As a
     * StateFlow it gives each new collector the current value first and does not re-emit an equal
     * value.
     */
    private val reviewFilterFlow = MutableStateFlow(true)
    /**
     * Posted from a row's "more" tap with the review's sequence number and the writer's id, or an
     * empty string when the writer is null.
     */
    val events = SingleLiveEvent<ReviewMoreAction>()

    val bindingModel = ProducerReviewsBindingModel()

    /**
     * Used as `doOnError` ahead of `onErrorComplete`, so it sees each failure once before the
     * stream completes. The tag applies to the next Timber call.
     */
    fun showError(throwable: Throwable) {
        Timber.tag("ProducerReviewsVM")
        Timber.e(throwable)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }

    /**
     * An inner class, so it can read the outer filter flow, navigator and application. Its
     * property initializers run in order before `init`, so every subject and relay exists by the
     * time `init` subscribes to them.
     */
    inner class ProducerReviewsBindingModel : AccountViewModel {

        /**
         * A single refresh push drives two things: the count reload and a REFRESH page load.
         */
        val refreshSubject: Subject<Boolean> = PublishSubject.create()
        val loadMoreSubject: Subject<Unit> = PublishSubject.create()
        val headerClick: Relay<Unit> = PublishRelay.create()
        val navigationClick: Relay<Unit> = PublishRelay.create()
        /**
         * Mirrors the filter flag directly and is bound through the `isFollowed` slot.
         */
        val progressVisible = reviewFilterFlow.asLiveData()
        /**
         * true selects the trusted empty text, false the untrusted one, and the text switches
         * again on each header tap.
         */
        val emptyMessage = MediatorLiveData<String>().apply { addSource(reviewFilterFlow.map {
            when (it) {
                true -> getApplication<Application>().getString(R.string.shopping_detail_empty_message_trusted)
                else -> getApplication<Application>().getString(R.string.shopping_detail_empty_message_untrusted)
            }
        }.asLiveData()) { value = it } }

        /**
         * The emitted count is not used; the title is the same fixed string whenever the request
         * emits. A failed request is shown and completes, as the page loads do.
         */
        private val title = MediatorLiveData<String>().apply {
            // The title is set only when the request emits. A failure completes without a value,
            // so the title stays unset.
            addSource(requestProducerReviewsCount(UserReviewUseCase.Param(producerId)).toFlowable()
                .doOnError(::showError).onErrorComplete().toLiveData().map {
                getApplication<Application>().getString(R.string.profile_scrape_review_empty_view_title)
            }) { value = it }
        }

        /**
         * combineLatest emits only after both sources have emitted, then rebuilds every row when
         * either changes. Each page element is cast to UserReviewEntry, so any other element type
         * throws.
         */
        val reviewItems: LiveData<List<BindingModelListAdapter.BindingModel<*>>> =
            Flowable.combineLatest(
                    getAuthUser.invokeUnitAsFlow(),
                    reviewPagingUserCase.observe(GetReviewsUseCase2.Param(producerId, false)),
                ) { authUser, reviews ->
                    reviews.map<Any, BindingModelListAdapter.BindingModel<*>> { review -> itemOf(authUser, review as UserReviewEntry) }
                }.toLiveData()

        /**
         * Set to false after every page load ends, whether it succeeded, failed or was cancelled.
         * For example, a load-more during a refresh disposes the refresh, and its `doFinally`
         * still posts false.
         */
        val reviewPager: BindingLifecycle2 = BindingLifecycle2()

        /**
         * Counts built rows, so an empty page gives 0 and `hasContent` reports false.
         */
        val reviewCount = reviewItems.map { it.size }

        // The producer_reviews_view binding reads the model through AccountViewModel's slots.
        override fun getItems() = reviewItems
        override fun onScrolled(): Any = loadMoreSubject
        override fun isRefreshing(): MutableLiveData<*> = reviewPager
        override fun onRefresh(): Any = refreshSubject
        override fun isFollowed(): LiveData<*> = progressVisible
        /**
         * Each call creates a new mapped LiveData.
         */
        override fun hasContent(): LiveData<*> = reviewCount.map { it > 0 }
        override fun getAccountName(): MediatorLiveData<*> = emptyMessage
        override fun getTitle(): MediatorLiveData<*> = title
        override fun onHeaderClick(): Relay<*> = headerClick
        override fun onNavigationClick(): Relay<*> = navigationClick

        /**
         * One review row, as the card list builds its review cards: like needs a signed-in
         * viewer, a zero count shows its label instead of "0".
         */
        private fun itemOf(viewer: app.model7.AuthUser, entry: UserReviewEntry) = ProducerReviewItemViewModel(
            entry,
            viewer.profileUrl ?: "",
            viewer.userId == entry.writer?.userId,
            entry.product?.reviewCount.orZero().toString(),
            (if (entry.review.likeCount != 0L) entry.review.likeCount.toString() else getApplication<Application>().getString(R.string.mainreview_reviewitem_like)),
            (if (entry.review.commentCount != 0L) entry.review.commentCount.toString() else getApplication<Application>().getString(R.string.mainreview_reviewitem_comment)),
            viewer.userType.isLoggedIn,
            { navigator.openReportScreen(it.review.reviewSeq) },
            { review -> review.product?.let { navigator.openLink(it.productId) } },
            { review -> review.writer?.let { navigator.openProfile(it.userId) } },
            { review -> events.postValue(ReviewMoreAction(review.review.reviewSeq, review.writer?.userId ?: "")) },
            { reviewActionViewModel.checkLoginAndRun(LikeReviewAction(reviewActionViewModel, it.review.reviewSeq)) },
            { navigator.openReviewDetail(it.review.reviewSeq, producerId) },
        )

        /**
         * Each trigger reads the filter at trigger time. After a header tap sets the flag to
         * false, the merge emits INITIAL and fetches with `Param(producerId, false)` and `true`.
         * Only MORE passes false as the second argument.
         */
        init {
            // Starts the first fetch with the current filter, which is true at construction, and
            // the same flag the merge uses for INITIAL.
            reviewPagingUserCase.fetch(GetReviewsUseCase2.Param(producerId, reviewFilterFlow.value), true)
                .subscribe()
                .addTo(disposables)

            // flatMap does not cancel earlier work, so rapid refreshes run their count reloads
            // side by side. Completing on error keeps the subject subscribed.
            refreshSubject.flatMapCompletable {
                loadProducerReviewsCount(producerId)
                    .doOnError(::showError)
                    .onErrorComplete()
            }.subscribe().addTo(disposables)

            // Every filter change, refresh and load-more request starts a page load
            Flowable.merge(
                reviewFilterFlow.map { LoadMoreType.INITIAL }.asFlowable(),
                refreshSubject.toBufferedFlowable().map { LoadMoreType.REFRESH },
                loadMoreSubject.toBufferedFlowable().map { LoadMoreType.MORE },
            ).switchMapCompletable { type ->
                reviewPagingUserCase.fetch(
                    GetReviewsUseCase2.Param(producerId, reviewFilterFlow.value),
                    type != LoadMoreType.MORE
                )
                    .doOnError(::showError)
                    .onErrorComplete()
                    .doFinally { reviewPager.postValue(false) }
            }.subscribe().addTo(disposables)

            // A header tap flips the filter; the back button closes the screen.
            headerClick.subscribe { reviewFilterFlow.value = !reviewFilterFlow.value }.addTo(disposables)
            navigationClick.subscribe { navigator.close() }.addTo(disposables)
        }
    }
}
