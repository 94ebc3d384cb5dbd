package show.grip.presentation.main.review

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.toLiveData
import app.viewmodel2.BaseViewModel
import livedata.BindingLifecycle2
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.toFlowable as asFlowable
import extensions.savedStateLiveData as savedStateValue
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import presentation.review.ReviewFilterItem
import error.message.ThrowableMessageMapper
import show.grip.domain.model.ReviewCategory
import show.grip.domain.model.ReviewFilter
import app.ui.contract.ToolbarState2
import timber.log.Timber
import androidx.core.os.bundleOf
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import io.reactivex.rxjava3.core.Flowable
import app.events.CallbackSink
import app.usecase.ReviewByIndex
import app.usecase.ReviewByIndexUseCase

/**
 * Shows the review filters of one review category as tabs with a page per filter, keeps the chosen
 * filter in the saved state under REVIEW_FILTER_KEY, and reloads the filters on every ON_START
 * lifecycle event.
 */
class ReviewFiltersViewModel(
    application: Application,
    private val loadReviewFilters: ReviewByIndexUseCase,
    private val getReviewFilters: ReviewByIndex,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val commonBrabeLia: CallbackSink,
    private val lifecycleHandle: LifecycleHandle,
    private val savedStateHandle: SavedStateHandle,
    private val reviewCategory: ReviewCategory,
) : BaseViewModel(application) {

    val ui: ReviewFilterUi = ReviewFilterUi()

    inner class ReviewFilterUi : ToolbarState2 {

        // Creating the store writes ReviewFilter.INVALID under the key, so both combines below
        // treat the selection as empty and pick the first filter until an item calls select.
        private val selectedFilterStore = SelectedFilterStore(savedStateHandle)
        val tabSelector: BindingLifecycle2
        override val toolbarTitle: LiveData<List<ReviewFilterItem>>
        override val toolbarSubtitle: LiveData<Int>
        override val toolbarMenu: LiveData<List<FragmentInfo>>
        override val toolbarIcon: PublishSubject<Boolean>

        init {
            val filterFlow = getReviewFilters.execute(reviewCategory.categorySeq) as Flowable<List<ReviewFilter>>
            // Worked cases with filters [A, B, C]: saved B gives B, saved D gives C, saved INVALID
            // gives A; an empty list gives INVALID. Repeated equal results are dropped, so a
            // reload with the same selection emits nothing.
            val _selectedReviewFilter = Flowables.combineLatest(
                filterFlow,
                savedStateValue<ReviewFilter>(REVIEW_FILTER_KEY, savedStateHandle).asFlowable(),
            ) { t1: List<ReviewFilter>, t2: ReviewFilter ->
                // A saved filter that is no longer listed falls back to the last one; no saved filter selects the first
                t1.firstOrNull { it == t2 }
                    ?: (if (t2 == ReviewFilter.INVALID) t1.firstOrNull() else t1.lastOrNull())
                    ?: ReviewFilter.INVALID
            }.distinctUntilChanged()
            // Index of the selected filter in the current list, such as 1 for B in [A, B, C]; it
            // is -1 when the list is empty and the selection is INVALID.
            val _selectedTabPosition = Flowables.combineLatest(filterFlow, _selectedReviewFilter)
                .map { (filters, reviewFilter) -> filters.indexOf(reviewFilter) }
                .distinctUntilChanged()
            tabSelector = BindingLifecycle2()

            // Each item is marked selected if it equals the saved filter, or if it is at index 0
            // while nothing is saved; a saved filter that is not listed marks no item. Every item
            // gets select as its callback, so picking one writes the saved state and re-runs this
            // combine and the selection combine above.
            toolbarTitle = Flowables.combineLatest(
                filterFlow,
                savedStateValue<ReviewFilter>(REVIEW_FILTER_KEY, savedStateHandle).asFlowable(),
            ) { t1: List<ReviewFilter>, t2: ReviewFilter ->
                t1.mapIndexed { index, filter ->
                    ReviewFilterItem(
                        filter,
                        filter == t2 || (t2 == ReviewFilter.INVALID && index == 0),
                        selectedFilterStore::select,
                    )
                }
            }
                .toLiveData()
            // Carries the tab index computed above, including -1 when nothing matches.
            toolbarSubtitle = _selectedTabPosition.toLiveData()
            // One review card page per filter, in the filters' order.
            toolbarMenu = filterFlow
                .map {
                    it.map(::reviewPage)
                }
                .toLiveData()
            // Gets true when the refresh chain below is subscribed and false when that chain
            // terminates or is disposed.
            toolbarIcon = PublishSubject.create()
            val refresh = PublishSubject.create<Unit>()
            // Repeated identical lifecycle events are dropped, and only ON_START triggers a load
            // of this category's filters. Loads are merged, so overlapping starts can run
            // concurrently. A failed load goes to handleError and ends this subscription.
            lifecycleHandle.events()
                .distinctUntilChanged()
                .filter { it == Lifecycle.Event.ON_START }
                .flatMapCompletable { loadReviewFilters(reviewCategory.categorySeq) }
                .subscribeBy(onError = this@ReviewFiltersViewModel::handleError)
                .addTo(disposables)
            // Each refresh signal cancels a load still running and starts a new one; an error is
            // reported and then turned into completion.
            refresh
                .switchMapCompletable { loadReviewFilters(reviewCategory.categorySeq) }
                .doOnSubscribe { toolbarIcon.onNext(true) }
                .doFinally { toolbarIcon.onNext(false) }
                .doOnError(this@ReviewFiltersViewModel::handleError)
                .onErrorComplete()
                .subscribe()
                .addTo(disposables)
        }
    }

    /** The review card page of one filter of this category; its id is the category's hash plus the filter's. */
    private fun reviewPage(filter: ReviewFilter) = FragmentInfo(
        reviewCategory.hashCode().toLong() + filter.hashCode(), null, ReviewCardListFragment::class.java,
        bundleOf("reviewCategory" to reviewCategory, "reviewFilter" to filter),
    )

    /**
     * Logs the error under the view model's tag, then turns it into text through the mapper and
     * shows it as a top toast.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("ReviewFiltersViewModel").e(e)
        val message = this.errorMessageConverter.toMessage(e)
        this.commonBrabeLia.showTopPrimaryToast(message)
    }

    /**
     * Writes the user's chosen filter into the saved state, where the combines in ReviewFilterUi
     * read it back.
     */
    class SelectedFilterStore(
        val savedStateHandle: SavedStateHandle,
    ) {

        init {
            select(ReviewFilter.INVALID)
        }

        fun select(reviewFilter: ReviewFilter) {
            savedStateHandle[REVIEW_FILTER_KEY] = reviewFilter
        }
    }

    interface ReviewFiltersViewModelFactory {

        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            reviewCategory: ReviewCategory,
        ): ReviewFiltersViewModel
    }

    companion object {

        /**
         * Shared key for the saved filter, written by SelectedFilterStore and read by both
         * combines that watch the saved state.
         */
        private const val REVIEW_FILTER_KEY = "userSelectedReviewFilter"
    }
}
