package show.grip.presentation.search.home

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import app.autoplay.AutoPlayOnData
import app.common2.dpToPx
import app.main.navigation.SellerGradeDrawableMapper
import app.model4.ContentSheetModel
import app.model4.PagerBinder
import app.model7.BannerEntry
import app.feed.items.BannerItemViewModel
import app.lifecycle3.BannerClickListener
import app.model7.ContentAndUserEntry
import app.model7.ProductEntry
import app.model7.SearchHome
import app.model7.SearchQuery
import app.model7.UserWithContentAndUsersEntry
import app.search2.SearchItem
import app.searchhome.UserEntryFollowClickHandler
import app.searchhome.UserEntryHomeClickHandler
import app.ui.contract.SettingsState2
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import extensions.call
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.ranges.IntProgression
import app.analytics2.GripLogger
import app.main.navigation.UserActionViewModel
import app.scheme.viewmodel.SchemeViewModel
import app.usecase.BannerStatisticsUseCase
import app.usecase.GetSearch
import app.usecase.SearchHistoryUseCase
import app.usecase.SearchInitialUseCase
import app.usecase.SearchResetUseCase
import app.usecase.SearchUseCase
import app.usecase.SearchUseCase3
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserPageTabType

/**
 * Search home screen: holds the search use cases, the screen's shared and navigator view models,
 * the loading flag its reset/load tasks clear, and logs its clicks under the "search" page.
 *
 * Built by `app.di.SearchHomeFactory` in the order given there ([SearchHomeViewModelFactory]).
 * The page shows the recent searches ([profileViewModel]), the product tags, the recommended
 * grippers, the recently viewed products ([feedViewModel]) and the banners ([menuViewModel]).
 */
class SearchHomeViewModel(
    application: Application,
    val searchResetUseCase: SearchResetUseCase,
    val searchInitialUseCase: SearchInitialUseCase,
    val getSearch: GetSearch,
    val removeRecentSearch: SearchUseCase3,
    val searchHistoryUseCase: SearchHistoryUseCase,
    val autoPlayOnData: AutoPlayOnData,
    val errorMapper: ThrowableMessageMapper,
    val logger: GripLogger,
    val searchUseCase: SearchUseCase,
    val bannerStatisticsUseCase: BannerStatisticsUseCase,
    val userActionViewModel: UserActionViewModel,
    val sharedViewModel: SearchHomeSharedViewModel,
    val errorSink: CommonBrabeLiaViewModel,
    val schemeViewModel: SchemeViewModel,
    val navigator: SearchHomeNavigator,
    val lifecycleHandle: LifecycleHandle,
) : BaseViewModel(application) {

    /** Destinations the search home screen opens; [SearchHomeNavigatorViewModel] posts each one. */
    interface SearchHomeNavigator {
        fun showHistory(initialTab: MyHistoryPageTabType)
        fun openQuickContentsPlay(userId: String, initialContent: ContentKeyWithCover)
        fun openById(id: Long)
        fun openUserPage(userId: String, userPageTabType: UserPageTabType)
        fun openProductDetail(productId: String, referrer: Referrer)
    }

    /** Builds the view model for a fragment's view lifecycle, as `app.di.SearchHomeFactory` does. */
    interface SearchHomeViewModelFactory {
        fun create(
            userActionViewModel: UserActionViewModel,
            sharedViewModel: SearchHomeSharedViewModel,
            errorSink: CommonBrabeLiaViewModel,
            schemeViewModel: SchemeViewModel,
            navigator: SearchHomeNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
        ): SearchHomeViewModel
    }

    /** True while a reset or load runs; its tasks set it back to false when they end. */
    val loading = MutableLiveData<Boolean>()

    /** One signal per touch on the page, on which the fragment hides the keyboard. */
    val actions = MutableLiveData<Any>()

    private val home: Flowable<SearchHome> = searchInitialUseCase(Unit)

    /** The latest recommended grippers, for the impressions of the cards scrolled into view. */
    private var grippers: List<UserWithContentAndUsersEntry> = emptyList()
    private val loggedGripperIds = mutableSetOf<String>()

    private val playWhenReady: LiveData<Boolean> = autoPlayOnData.observe().toLiveData()

    /** The page's lists and flags as the search home binding reads them (see [SearchHomeActions]). */
    val profileViewModel = SearchHomeActions()

    /** The recently viewed products. */
    val feedViewModel = SearchHomeComponent()

    /** The banner pager. */
    val menuViewModel = SearchBannerPager()

    /**
     * Recent searches (chips; while [stateRelay] holds true they show their delete icon and the
     * footer offers "delete all" and "done" instead of "edit"), product tags, recommended grippers,
     * and whether each section, the recent products and the banners have anything to show.
     */
    inner class SearchHomeActions : SettingsState2 {
        val outer: SearchHomeViewModel get() = this@SearchHomeViewModel

        /** True while the recent searches are being edited. */
        val stateRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

        private val deleteAllClicks: PublishRelay<Any> = PublishRelay.create()

        private val recentSearches: Flowable<List<SearchQuery>> =
            getSearch(Unit).map { (it as List<*>).filterIsInstance<SearchQuery>() }

        private val editing: LiveData<Boolean> = stateRelay.toFlowable(BackpressureStrategy.LATEST).toLiveData()

        private val searchItems: LiveData<List<SearchItem>> = Flowable.combineLatest(
            recentSearches,
            stateRelay.toFlowable(BackpressureStrategy.LATEST),
        ) { queries, edit ->
            queries.map { query ->
                SearchItem(getApplication(), query, edit, { search(it) }, { remove(it) })
            }
        }.toLiveData()

        private val tags: LiveData<List<TagItem>> = home.map { data ->
            data.productTags.map { tag ->
                TagItem(tag) {
                    logClick("search.tag", "store.tag", AnalyticsEvent(tagSeq = it.tagSeq))
                    navigator.openById(it.tagSeq)
                }
            }
        }.toLiveData()

        private val gripperItems: LiveData<List<RecommendGripperItem>> = home.map { data ->
            grippers = data.recommendGrippers
            data.recommendGrippers.mapIndexed { index, entry -> createUserEntryItem(entry, index) }
        }.toLiveData()

        // Made once: the binding reads these on every rebind and must get the same LiveData back.
        private val notEditing: LiveData<Boolean> = editing.map { !it }
        private val hasRecentSearches: LiveData<Boolean> = searchItems.map { it.isNotEmpty() }
        private val hasTags: LiveData<Boolean> = tags.map { it.isNotEmpty() }
        private val hasGrippers: LiveData<Boolean> = gripperItems.map { it.isNotEmpty() }
        private val hasProducts: LiveData<Boolean> by lazy { feedViewModel.getItems().map { it.isNotEmpty() } }

        init {
            // Deleting them all also ends the editing.
            deleteAllClicks
                .concatMapCompletable {
                    searchHistoryUseCase(Unit)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { stateRelay.accept(false) }
                        .onErrorComplete { showError(it); true }
                }
                .subscribe()
                .addTo(disposables)
        }

        /** Logs a click on a recommended gripper card. */
        fun sendEvent(item: String, event: AnalyticsEvent) {
            logClick("recommend.gripper", item, event)
        }

        fun createUserEntryItem(entry: UserWithContentAndUsersEntry, index: Int): RecommendGripperItem {
            val user = entry.userEntry
            return RecommendGripperItem(
                entry,
                SellerGradeDrawableMapper(getApplication()).getGradeDrawable(user.sellerGradeType),
                playWhenReady,
                { UserEntryHomeClickHandler(this, index, outer)(user) },
                { UserEntryFollowClickHandler(this, index, outer)(user) },
                { item -> openContent(entry, item, index) },
            )
        }

        private fun openContent(entry: UserWithContentAndUsersEntry, item: ContentAndUserEntry, index: Int) {
            val content = item.content
            sendEvent("content", AnalyticsEvent(itemContentId = content.contentId, itemContentType = content.contentType.code.toString(), index = index))
            navigator.openQuickContentsPlay(entry.userEntry.userId, content.contentKeyWithCover)
        }

        /** Logs, once per user, the recommended gripper cards in the visible range of the list. */
        private fun logImpressions(visible: IntProgression) {
            visible.forEach { position ->
                val userId = grippers.getOrNull(position)?.userEntry?.userId ?: return@forEach
                if (loggedGripperIds.add(userId)) {
                    logger.logImpression(LogEvent("search", "recommend.gripper", "user", AnalyticsEvent(index = position, itemUserId = userId)))
                }
            }
        }

        override fun getSettingsTitle(): LiveData<List<TagItem>> = tags

        override fun getSettingsItems(): Any = { visible: IntProgression -> logImpressions(visible) }

        override fun getSettingsToggle(): LiveData<Boolean> = loading

        override fun getSettingsValue(): LiveData<Boolean> = hasProducts

        override fun getSettingsDefault(): LiveData<Boolean> = hasGrippers

        override fun getSettingsSummary(): Relay<Any> = deleteAllClicks

        override fun getSettingsIcon(): LiveData<Boolean> = editing

        override fun getSettingsSearchAction(): Any = { stateRelay.accept(true) }

        override fun getSettingsLocale(): LiveData<Boolean> = editing

        override fun getSettingsPrivacy(): MutableLiveData<Boolean> = loading

        override fun getSettingsNotify(): LiveData<Boolean> = hasTags

        override fun getSettingsSection(): LiveData<Boolean> = notEditing

        override fun getSettingsAccount(): Any = {
            actions.call()
            false
        }

        override fun getSettingsSearch(): LiveData<Boolean> = hasRecentSearches

        override fun getSettingsHelp(): LiveData<List<RecommendGripperItem>> = gripperItems

        override fun getSettingsVersion(): LiveData<Boolean> = menuViewModel.isVisible

        override fun getSettingsLogout(): Any = { stateRelay.accept(false) }

        override fun getSettingsDelete(): LiveData<List<SearchItem>> = searchItems
    }

    /** The recently viewed products, with a "more" cell (to the product history) after two or more. */
    inner class SearchHomeComponent : ContentSheetModel {
        val viewModel: SearchHomeViewModel get() = this@SearchHomeViewModel

        private val products: LiveData<List<Any>> = home.map { data -> productItems(data.products) }.toLiveData()

        override fun getItems(): LiveData<List<Any>> = products

        /** The section title opens the product history. */
        override fun getAction(): Any = {
            navigator.showHistory(MyHistoryPageTabType.PRODUCT)
            logClick("product.history", "title", null)
        }

        private fun productItems(products: List<ProductEntry>): List<Any> {
            val items = products.map { product ->
                SearchProductItem(product) {
                    navigator.openProductDetail(it.productId, Referrer.Search("15"))
                    logClick("product.history", "product", AnalyticsEvent(itemProductId = it.productId))
                }
            }
            if (products.size < 2) return items
            val app = getApplication<Application>()
            val icon: Drawable = requireNotNull(ContextCompat.getDrawable(app, 2131230947))
            val more = SearchMoreItem(ContextCompat.getColor(app, 2131100438), 13f.dpToPx(), {
                navigator.showHistory(MyHistoryPageTabType.PRODUCT)
                logClick("product.history", "more", null)
            }, icon)
            return items + more
        }
    }

    /** The banner pager: its pages, the selected page and its "page / count" title. */
    inner class SearchBannerPager : PagerBinder.PagerViewModel {
        private val selectedPage: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
        private val swipes: PublishRelay<Any> = PublishRelay.create()

        private val bannerClick = object : BannerClickListener {
            override fun invoke(banner: Any?, position: Any?) = openBanner(banner as BannerEntry, position as Int)
        }

        private val pages: LiveData<List<BannerItemViewModel>> = home.map { data ->
            data.bannerList.mapIndexed { index, banner -> BannerItemViewModel(index, banner, bannerClick) }
        }.toLiveData()

        override val pageState: LiveData<List<BannerItemViewModel>> = pages

        override val pagerOwner: LiveData<List<BannerItemViewModel>> = pages

        override val pageIndex: LiveData<Int> = selectedPage.toFlowable(BackpressureStrategy.LATEST).toLiveData()

        override val pageTitle: LiveData<CharSequence> = Flowable.combineLatest(
            selectedPage.toFlowable(BackpressureStrategy.LATEST),
            home.map { it.bannerList.size },
        ) { index, count -> "${index + 1} / $count" as CharSequence }.toLiveData()

        override val isVisible: LiveData<Boolean> = pages.map { it.isNotEmpty() }

        override fun getPagerSource(): Relay<Int> = selectedPage

        override fun getPagerStore(): Relay<Any> = swipes

        /** Opens the banner's link (if any), logs the click and counts it. */
        private fun openBanner(banner: BannerEntry, position: Int) {
            banner.scheme?.let { schemeViewModel.handleUriString(it) }
            logClick("list", "banner", AnalyticsEvent(bannerId = banner.bannerId, index = position))
            bannerStatisticsUseCase(BannerStatisticsUseCase.Param(banner.bannerId))
                .onErrorComplete()
                .subscribe()
                .addTo(disposables)
        }
    }

    init {
        // Loads the search home lists; the page shows its progress and blocks touches meanwhile.
        searchUseCase(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({}, ::showError)
            .addTo(disposables)
    }

    private fun search(query: SearchQuery) {
        sharedViewModel.eventSubject.accept(query)
    }

    private fun remove(query: SearchQuery) {
        removeRecentSearch(query)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, ::showError)
            .addTo(disposables)
    }

    private fun showError(throwable: Throwable) {
        errorSink.showTopPrimaryToast(errorMapper.toMessage(throwable))
    }

    /** Logs a click on the search page: section, item and the optional event parameters. */
    fun logClick(section: String, item: String, eventLog: AnalyticsEvent?) {
        logger.logClick(LogEvent("search", section, item, eventLog))
    }
}
