package show.grip.presentation.producerreviews

import adapter.ReviewAdapter
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.viewmodel2.BaseViewModel
import adapter.BindingModelListAdapter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.contract.AccountViewModel
import error.ErrorMessageProvider
import event.ReviewLayoutEvent
import handler.ReviewActionHandler
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent
import app.main.navigation.LoadMoreType
import app.main.navigation.ReviewActionViewModel
import app.common2.toBufferedFlowable
import rx.toLiveData
import show.grip.R
import timber.log.Timber
import app.events.CallbackSink
import usecase.BlockUserUseCase
import usecase.GetAuthUserUseCase
import usecase.LoadProducerReviewsCountUseCase
import usecase.RequestProducerReviewsCountUseCase
import usecase.ReviewPagingUseCase
import app.usecase.invokeUnitAsFlow
class ProducerReviewsViewModel(
    application: Application,
    private val getAuthUser: GetAuthUserUseCase,
    private val blockUser: BlockUserUseCase,
    private val reviewPagingUserCase: ReviewPagingUseCase,
    private val loadProducerReviewsCount: LoadProducerReviewsCountUseCase,
    private val requestProducerReviewsCount: RequestProducerReviewsCountUseCase,
    private val errorMessageConverter: ErrorMessageProvider,
    private val reviewActionViewModel: ReviewActionViewModel,
    private val commonBrabeLia: CallbackSink,
    private val navigator: ProducerReviewsNavigator,
    private val producerId: String,
) : BaseViewModel(application) {

    /**
     * Built with the screen's action, toast and navigator view models plus the producer whose
     * reviews are shown.
     */
    interface ProducerReviewsViewModelFactory {
        fun create(
            actionViewModel: ReviewActionViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigatorViewModel: ProducerReviewsNavigatorViewModel,
            producerId: String,
        ): ProducerReviewsViewModel
    }

    interface ProducerReviewsNavigator {
        fun openProfile(producerId: String)
        fun openReviewDetail(itemId: Long, producerId: String)
        fun openReportScreen(itemId: Long)
        fun openLink(uri: String)
        fun close()
    }

    private val reviewFilterFlow = MutableStateFlow(true)
    val events = SingleLiveEvent<ReviewLayoutEvent>()

    val bindingModel = ProducerReviewsBindingModel()

    /**
     * Logs the failure and shows the converted message as a toast. The tag set first applies to
     * the next Timber call only.
     */
    private fun showError(throwable: Throwable) {
        Timber.tag("ProducerReviewsVM")
        Timber.e(throwable)
        commonBrabeLia.show(errorMessageConverter(throwable))
    }

    inner class ProducerReviewsBindingModel : AccountViewModel {

        override val reviewAdapter: ReviewAdapter = ReviewAdapter(this@ProducerReviewsViewModel, 10)
        override val refreshSubject: Subject<Boolean> = PublishSubject.create()
        override val loadMoreSubject: Subject<Unit> = PublishSubject.create()
        override val reviewActions: ReviewActionHandler = ReviewActionHandler(this@ProducerReviewsViewModel, 10)
        /**
         * The filter flag drives progress visibility and the empty message. StateFlow replays its
         * current value, so both have a value as soon as they are observed.
         */
        override val progressVisible = reviewFilterFlow.asLiveData()
        override val emptyMessage = reviewFilterFlow.map {
            when (it) {
                true -> context.getString(R.string.shopping_detail_empty_message_trusted)
                else -> context.getString(R.string.shopping_detail_empty_message_untrusted)
            }
        }.asLiveData()

        /**
         * The emitted count is not used; the title is the same fixed string whenever the request
         * emits.
         */
        override val title =
            requestProducerReviewsCount(RequestProducerReviewsCountUseCase.Param(producerId)).toLiveData().map {
                context.getString(R.string.profile_scrape_review_empty_view_title)
            }

        /**
         * combineLatest emits nothing until both the auth user and the review pages have emitted
         * at least once. After that, a change in either rebuilds the whole item list.
         */
        override val reviewItems: LiveData<List<BindingModelListAdapter.Item<*>>> =
            Flowable.combineLatest(
                    getAuthUser.invokeUnitAsFlow(),
                    reviewPagingUserCase.observe(ReviewPagingUseCase.Param(producerId, false)),
                ) { authUser, reviews ->
                    reviews.map { review -> ReviewItemViewModel.from(authUser, review) }
                }.toLiveData()

        override val reviewPager: BindingLifecycle2 = BindingLifecycle2()

        /**
         * Counts mapped items, so it follows whatever pages are currently loaded, not a server
         * total.
         */
        override val reviewCount = reviewItems.map { it.size }

        /**
         * Subscriptions are added to the view model's disposables, so they end when the view model
         * is cleared.
         */
        init {
            reviewPagingUserCase.load(ReviewPagingUseCase.Param(producerId, reviewFilterFlow.value), true)
                .subscribe()
                .addTo(disposables)

            // Each refresh reloads the review count. Errors are shown and then swallowed, so a
            // failed request does not end the stream and later refreshes still work. The page-load
            // chain below handles errors the same way. Because it uses switchMap, a new trigger
            // cancels any load still running. Only load-more keeps the loaded pages (second
            // argument false). Filter changes and refreshes start again from the first page.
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
                reviewPagingUserCase.load(
                    ReviewPagingUseCase.Param(producerId, reviewFilterFlow.value),
                    type != LoadMoreType.MORE
                )
                    .doOnError(::showError)
                    .onErrorComplete()
            }.subscribe().addTo(disposables)
        }
    }
}
