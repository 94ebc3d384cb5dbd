package show.grip.presentation.search.result

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.analytics2.GripLogger
import app.model7.SearchQuery
import app.model7.SearchResultCount
import app.search3.SearchResultsMapper
import app.search3.UnseenResultFilter
import app.ui.contract.ColorPickerContract
import androidx.core.os.bundleOf
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import app.usecase.SearchQueryUseCase
import app.usecase.SearchUseCase2
import app.viewmodel2.BaseViewModel
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.R
import show.grip.domain.model.SearchType
import show.grip.presentation.search.SearchResultSharedViewModel
import show.grip.presentation.search.result.content.SearchContentFragment
import show.grip.presentation.search.result.product.SearchProductFragment
import show.grip.presentation.search.result.review.SearchReviewFragment
import show.grip.presentation.search.result.user.SearchUserFragment
import timber.log.Timber

/**
 * Search result screen for one query: picks the first tab that has results, lists the related
 * grippers, opens a gripper's page or searches a related keyword on click, and logs each related
 * item once when it first scrolls into view.
 */
class SearchResultViewModel(
    application: Application,
    getSearchResultCount: SearchQueryUseCase,
    getRelatedQueries: SearchUseCase2,
    private val gripLogger: GripLogger,
    private val sharedViewModel: SearchResultSharedViewModel,
    private val navigator: UserContentsNavigator,
    val query: String,
    val searchType: SearchType,
) : BaseViewModel(application), ColorPickerContract {

    /** Builds the view model for one query with the screen's shared and navigator view models. */
    interface Factory {
        fun create(
            searchResultSharedViewModel: SearchResultSharedViewModel,
            searchResultNavigatorViewModel: SearchResultNavigatorViewModel,
            query: String,
            searchType: SearchType,
        ): SearchResultViewModel
    }

    /** Opens a user's page when a related gripper is clicked. */
    interface UserContentsNavigator {
        fun openUserPage(userId: String)
    }

    /** Index of the tab to show first; set once from the first result count. */
    val initialTab = MutableLiveData<Int>()

    /** Related items already logged as seen; each is logged at most once per screen. */
    val seenResults = HashSet<SearchQuery>()

    /** Visible positions of the related list, as reported by the list's scroll callback (an IntProgression). */
    val visibleRange: PublishRelay<IntProgression> = PublishRelay.create()

    private val related: Flowable<List<SearchQuery>> = getRelatedQueries.execute(query)
        .map { it as List<SearchQuery> }
        .toFlowable()
        .onErrorReturn {
            Timber.e(it)
            emptyList()
        }
        .replay(1)
        .autoConnect()

    /** The related list's rows: a header, then one avatar item per related query (none when empty). */
    private val relatedItems: LiveData<List<Any>> = SearchResultsMapper(
        1, this, SearchResultViewModel::class.java, "mapSearchResult",
        "mapSearchResult(Ljava/util/List;)Ljava/util/List;", 0
    ).let { mapper -> related.map { mapper(it) as List<Any> } }.toLiveData()

    /**
     * The tab pages, user 0, content 1, review 2, product 3; each page gets the query under "query".
     */
    private val tabPages: LiveData<List<FragmentInfo>> = MutableLiveData(
        listOf(
            FragmentInfo(0L, application.getString(R.string.search_result_tab_user), SearchUserFragment::class.java, bundleOf("query" to query)),
            FragmentInfo(1L, application.getString(R.string.search_result_tab_content), SearchContentFragment::class.java, bundleOf("query" to query)),
            FragmentInfo(2L, application.getString(R.string.search_result_tab_review), SearchReviewFragment::class.java, bundleOf("query" to query)),
            FragmentInfo(3L, application.getString(R.string.search_result_tab_product), SearchProductFragment::class.java, bundleOf("query" to query)),
        )
    )

    override fun getTabClick(): PublishRelay<IntProgression> = visibleRange

    /** The page the user moved to becomes the selected tab. */
    override fun onTabPageSelected(position: Int) {
        initialTab.value = position
    }

    override fun getConclusionSegments(): LiveData<List<Any>> = relatedItems

    override fun getConclusionPages(): LiveData<List<FragmentInfo>> = tabPages

    override fun getConclusionItem(): MutableLiveData<Int> = initialTab

    init {
        getSearchResultCount.execute(query)
            .firstElement()
            .subscribe({ selectInitialTab(it as SearchResultCount) }, Timber::e)
            .addTo(disposables)

        val unseenFilter = UnseenResultFilter(
            2, this, SearchResultViewModel::class.java, "onItemSelected_filterNewStreamer",
            "onItemSelected_filterNewStreamer(Lkotlin/ranges/IntRange;Ljava/util/List;)Ljava/util/List;", 0
        )
        visibleRange.toFlowable(BackpressureStrategy.LATEST)
            .withLatestFrom(related) { range, queries -> unseenFilter(range.first..range.last, queries) as List<SearchQuery> }
            .filter { it.isNotEmpty() }
            .subscribe({ sendImpressionLogs(it) }, Timber::e)
            .addTo(disposables)
    }

    /**
     * Tabs are user 0, content 1, review 2, product 3, in the order of the count's fields. They are
     * checked in the order product, user, content, review; the first non-empty one becomes the
     * initial tab. With no results at all the initial tab is left unset.
     */
    private fun selectInitialTab(count: SearchResultCount) {
        if (count.totalProduct > 0) {
            initialTab.postValue(3)
        } else if (count.totalUser > 0) {
            initialTab.postValue(0)
        } else if (count.totalContent > 0) {
            initialTab.postValue(1)
        } else if (count.totalReview > 0) {
            initialTab.postValue(2)
        }
    }

    /** A related gripper opens its page; a related keyword without a user is searched instead. */
    fun onRelatedQueryItemClicked(searchQuery: SearchQuery) {
        if (searchQuery.userId.isNotEmpty()) {
            navigator.openUserPage(searchQuery.userId)
        } else {
            sharedViewModel.queryRelay.accept(searchQuery.query)
        }
    }

    /** Logs an impression for each given item and remembers it, so it is not logged again. */
    fun sendImpressionLogs(searchQueries: List<SearchQuery>) {
        for (searchQuery in searchQueries) {
            if (!seenResults.add(searchQuery)) continue
            gripLogger.logImpression(
                LogEvent(
                    "search", "related.gripper", "user",
                    AnalyticsEvent(query = query, keyword = searchQuery.query, userId = searchQuery.userId)
                )
            )
        }
    }
}
