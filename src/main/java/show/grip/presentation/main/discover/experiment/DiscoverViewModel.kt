/*
 * Drives a discover screen by turning paged discover sections and banner, cart, badge, address and
 * login streams into LiveData for the screen binding, and by turning the binding's clicks, scroll
 * values and sizes into navigation, analytics and refetches. All of this is wired in the init
 * block of the inner DiscoverStreams, which runs when uiState is built during construction, so
 * every subscription is live from then on and is added to disposables. Refetches start on a user
 * change, a reload, a resume or refresh, or a category change, and they use the category seq held
 * in discoverSharedViewModel.longSubject. Clicks go to the navigator or selneNo, and clicks and
 * impressions go to gripLogger, with seenFlags letting each impression key be logged only once.
 */
package show.grip.presentation.main.discover.experiment

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.autoplay.AutoPlayOnData
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import contract.DiscoverContract
import error.message.ThrowableMessageMapper as ErrorMessageConverter
import livedata.SingleLiveEvent as LiveEvent
import app.util.orTrue
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.receiveAsFlow
import analytics.AnalyticsEvent
import analytics.LogEvent
import analytics.LogParams
import app.analytics2.GripLogger
import game.type.CurationType
import app.model7.DiscoverEntryMenuList
import notification.domain.NotificationBadgeCount
import notification.domain.NotificationSettings as NotificationDialog
import ranking.RankingTabState
import kotlinx.coroutines.rx3.asObservable as asEvents
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import show.grip.domain.model.ContentKeyWithCover
import app.model7.ContentAndUserEntry as DiscoverContent
import app.model7.PageSection as DiscoverEntry
import app.model7.DiscoverEntryProductCategory
import app.model7.DiscoverEntryRanking
import app.model7.DiscoverAdditionalInfo
import app.model7.DiscoverEntryType
import app.model7.MediaEntry as DiscoverMediaItem
import app.model7.ProductEntry as DiscoverProduct
import app.model7.DiscoverEntryPromotion as DiscoverSection
import app.model7.PromotionEntry
import app.usecase.DiscoverSource
import app.model7.HomeProductCategoryModel as MediaTab
import show.grip.domain.model.Referrer
import show.grip.domain.model.SearchType
import show.grip.domain.model.ShortsCurationEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.DiscoverNavigatorViewModel
import show.grip.presentation.main.discover.DiscoverSharedViewModel
import show.grip.presentation.main.discover.DiscoverTabSharedViewModel
import show.grip.presentation.main.discover.welrivia.WelriViaSharedViewModel
import app.lifecycle3.StateStore
import timber.log.Timber
import tooltip.DiscoverTooltip
import app.events.CallbackSink
import app.usecase.BannerStatisticsUseCase as ClickBannerStatistics
import app.usecase.DiscoverUseCase2 as DiscoverPagingUseCase
import app.usecase.UserNameUseCase as GetAuthUserId
import app.usecase.GetUserId as GetAuthUserName
import app.usecase.GetShoppingCountUseCase as GetCartCount
import app.usecase.ContentFetchUseCase as GetContentKeyWithCover
import app.usecase.DiscoverUseCase3 as GetDiscoverAdditionalInfo
import app.usecase.GetMainBannersUseCase
import app.usecase.LiveActivatedInfoUseCase as GetLiveId
import app.usecase.BannerFlowUseCase as GetTextBanner
import app.usecase.GetUserUseCase2 as GetUserAddress
import app.usecase.LoginStatusUseCase as IsLoggedIn
import app.usecase.DiscoverDependencies as LoadDiscoverMediaTab
import app.usecase.DiscoverRepositoryHolder as LoadRanking
import app.usecase.VodJsonUseCase as ParseMessage
import app.usecase.SetFloatingBannerToSeen
import app.usecase.SetTextBannerToSeenUseCase as SetTextBannerToSeen
import app.main.navigation.UserActionViewModel
import extensions.call
import app.common2.dpToPx
import util.mapNotNull
import util.mapSkippingNull
import util.observeState
import util.pairWithLatest
import util.publishAsLiveData
import app.common2.getStatusBarHeight as statusBarHeight
import common.toLatestFlowable
import util.toLiveData
import util.withLatest

/**
 * Most constructor parameters are use cases read only inside DiscoverStreams. The screen-scoped
 * ones (shared view models, navigator, lifecycle handle, saved state) are the ones
 * DiscoverViewModelFactory.create names.
 */
class DiscoverViewModel(
    application: Application,
    private val getTextBanner: GetTextBanner,
    private val setTextBannerToSeen: SetTextBannerToSeen,
    private val getCartCount: GetCartCount,
    private val notificationBadgeCount: NotificationBadgeCount,
    internal val notificationDialogUseCases: NotificationDialog,
    private val getUserAddress: GetUserAddress,
    private val discoverPagingUseCase: DiscoverPagingUseCase,
    private val autoPlayOnData: AutoPlayOnData,
    private val getAuthUserId: GetAuthUserId,
    private val getAuthUserName: GetAuthUserName,
    internal val clickBannerStatistics: ClickBannerStatistics,
    private val errorMessageConverter: ErrorMessageConverter,
    internal val gripLogger: GripLogger,
    private val getFloatingBanner: GetMainBannersUseCase,
    private val setFloatingBannerToSeen: SetFloatingBannerToSeen,
    private val getDiscoverAdditionalInfo: GetDiscoverAdditionalInfo,
    private val loadRanking: LoadRanking,
    private val getLiveId: GetLiveId,
    private val getContentKeyWithCover: GetContentKeyWithCover,
    private val isLoggedIn: IsLoggedIn,
    private val parseMessage: ParseMessage,
    private val loadDiscoverMediaTab: LoadDiscoverMediaTab,
    private val discoverSharedViewModel: DiscoverSharedViewModel,
    internal val navigator: show.grip.presentation.main.discover.experiment.DiscoverNavigation,
    private val commonBrabeLia: CallbackSink,
    internal val selneNo: SelneNo,
    private val welriViaSharedViewModel: WelriViaSharedViewModel,
    discoverTabSharedViewModel: DiscoverTabSharedViewModel,
    private val lifecycleHandle: LifecycleHandle,
    private val savedStateHandle: SavedStateHandle,
    private val userActionViewModel: UserActionViewModel
) : BaseViewModel(application), DefaultLifecycleObserver {
    private val rxEffectEmitter = LiveEvent<Any>()
    val rxEffect = LiveEvent<Any>()
    // Posted by the product category tabs' "more" click; the fragment opens the full category dialog.
    val categoryEvent = LiveEvent<Any>()
    // Posted by a text-with-tip section's info icon click.
    val tooltipText = MutableLiveData<DiscoverTooltip>()
    // The channel is buffered, so send in checkShowMarketingDialog only suspends once the buffer
    // is full. Events wait in the buffer until the screen collects the flow.
    internal val showMarketingDialogEvent = Channel<Any>(Channel.BUFFERED)
    private val statistics = showMarketingDialogEvent.receiveAsFlow()

    // The screen binding's state and inputs.
    val uiState = DiscoverStreams()

    // Impression keys; an entry turns false once its impression has been logged.
    internal val seenFlags = LinkedHashMap<String, Boolean>()
    private val missionEntries = LinkedHashMap<String, Boolean>()
    // Keyed by CoroutineExceptionHandler's key, so a coroutine context that includes it finds it
    // as that context's exception handler.
    private val crashlyticsHandler = ExceptionLogger(CoroutineExceptionHandler)

    // Builds the impression key for a media item under a tag. For example, tagSeq 3 and
    // mediaComponentSeq 5 give "tag_seq:3,media_component_seq:5".
    internal fun buildTagMediaKey(tagSeq: Long, mediaComponentSeq: Long): String =
        "tag_seq:$tagSeq,media_component_seq:$mediaComponentSeq"

    // Becomes LogParams.sectionKey in the build*Event helpers, and from there the AnalyticsEvent
    // commonId. For example, 42 gives "promotion_seq:42".
    private fun promotionKey(promotionSeq: Long): String = "promotion_seq:$promotionSeq"

    // An exception handler that only writes the throwable to Timber under the view model's tag. It
    // does not rethrow or show anything.
    private class ExceptionLogger(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag("ExperimentDiscoverViewModel").e(exception)
        }
    }

    /**
     * Sends the marketing dialog event only when the home tab notification dialog should show
     * (notifications off and the stored flag still asks for it).
     */
    fun checkShowMarketingDialog() {
        // Launched in viewModelScope, so the check and the send are cancelled when the view model
        // is cleared.
        viewModelScope.launch {
            if (notificationDialogUseCases.getShowNotificationHomeTabDialog()) {
                showMarketingDialogEvent.send(Unit)
            }
        }
    }

    // Implements DiscoverContract. Relays are the binding's inputs and LiveData its outputs.
    // Properties with initializers and the init block run in textual order, so entries must stay
    // declared above init, which reads it.
    inner class DiscoverStreams : DiscoverContract {
        /**
         * Stays null until a section list containing a product category section has passed through
         * mediaTabFlow. While it is null, category click, impression and "more" logging are
         * skipped.
         */
        private var productCategoryEntryId: String? = null
        var extraViewId: String? = null
        /**
         * Root of the state store; welriViaStore is its child under "welriViaKey".
         */
        private val stateStore = StateStore()
        // The latest discover sections.
        private val viewStateHolder = BehaviorRelay.create<List<DiscoverEntry>>()
        private val toolbarHeight: BehaviorRelay<Int> = BehaviorRelay.create()
        private val searchBarVisible: BehaviorRelay<Boolean> = BehaviorRelay.create()
        /**
         * Position holders are created on first request with value 0 and kept per index. Kotlin's
         * getOrPut on a ConcurrentMap falls back to putIfAbsent, so racing callers for one index
         * share a single LiveData.
         */
        private val scrollPositions = ConcurrentHashMap<Int, MutableLiveData<Int>>()
        private val componentPositions = ConcurrentHashMap<Int, MutableLiveData<Int>>()

        /**
         * Starts at 0, so isScrolled and headerPinned have a scroll value to combine before the
         * binding reports one.
         */
        override val scrollState: BehaviorRelay<Int>
        override val notificationClicks: PublishRelay<Unit>
        override val cartClicks: PublishRelay<Unit>
        override val menuClicks: PublishRelay<Unit>
        /**
         * contentTop only emits once both this and appBarOffset have a value.
         */
        override val headerHeight: BehaviorRelay<Int>
        override val textBannerClicks: PublishRelay<Unit>
        override val textBannerCloseClicks: PublishRelay<Unit>
        override val floatingBannerClicks: PublishRelay<Unit>
        override val floatingBannerCloseClicks: PublishRelay<Unit>
        override val toolbarHeightLive: LiveData<Int>
        override val cartCount: LiveData<Long>
        override val badgeCount: LiveData<Long?>
        override val isScrolled: LiveData<Boolean>
        override val isTextBannerVisible: LiveData<Boolean>
        override val textBannerTitle: LiveData<String>
        override val textBannerBackground: LiveData<String>
        override val textBannerLink: LiveData<String>
        override val floatingBannerImage: LiveData<String>
        override val isFloatingBannerVisible: LiveData<Boolean>
        private val appBarOffset: BehaviorRelay<Int>
        override val appBarOffsetLive: LiveData<Int>
        override val scrollToTop: LiveEvent<Unit>
        override val hideFloatingBanner: LiveEvent<Unit>
        override val showFloatingBanner: LiveEvent<Unit>
        override val isEntriesEmpty: LiveData<Boolean>
        override val discoverEntries: LiveData<List<DiscoverEntry>>
        /**
         * Starts as Initial. maybeSetDefaultRankingTabIndex sets the server's default once, and
         * tab clicks replace it afterwards. rankingTabIndex only reads Selected states.
         */
        private val rankingTabState: BehaviorSubject<RankingTabState>
        override val refreshRequests: PublishRelay<Unit>
        override val reloadRequests: PublishRelay<Unit>
        override val rankingTabClicks: BehaviorRelay<Int>
        override val scrollToTopRequests: BehaviorRelay<Unit>
        override val mediaComponentSelections: BehaviorRelay<Int>
        override val stickyOffset: LiveData<Int>
        /**
         * Emits a one-element list with the latest selected media component, re-emitted whenever
         * the sections change. autoPlayState checks an index against it.
         */
        private val visibleComponents: Flowable<List<Int>>
        override val headerBottom: BehaviorRelay<Int>
        override val mediaTabs: LiveData<List<MediaTab>>
        override val selectedMediaTabIndex: LiveData<Int>
        override val isHeaderPinned: LiveData<Boolean>
        /**
         * Fed by onPageSelected and by the stored welriVia page whenever welriVia reports a page
         * change.
         */
        private val pageIndex: BehaviorRelay<Int>
        override val pageState: LiveData<Pair<Boolean, Int>>
        private val pageStateStream: Flowable<Pair<Boolean, Int>>
        private val welriViaStore: StateStore
        internal val viewModel: DiscoverViewModel get() = this@DiscoverViewModel
        // The user's short address as of the latest sections, shown by the nearby section.
        var userAddress: String = ""
            private set
        // The selected product category seq, read by the category tab sections too.
        val selectedCategorySeq: Flowable<Long>
        // Scroll x of the product category tab sections' strip, kept across rebinding.
        val categoryTabScrollX: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
        // The discover sections as the paging use case stores them.
        private val entries: Flowable<List<DiscoverEntry>> =
            discoverPagingUseCase.observe(DiscoverPagingUseCase.Param()).map { it.filterIsInstance<DiscoverEntry>() }

        init {
            scrollState = BehaviorRelay.createDefault(0)
            notificationClicks = PublishRelay.create()
            cartClicks = PublishRelay.create()
            menuClicks = PublishRelay.create()
            headerHeight = BehaviorRelay.create()
            textBannerClicks = PublishRelay.create()
            textBannerCloseClicks = PublishRelay.create()
            floatingBannerClicks = PublishRelay.create()
            floatingBannerCloseClicks = PublishRelay.create()
            // Replays the latest toolbar height to each new observer, since the source is a
            // BehaviorRelay.
            toolbarHeightLive = toolbarHeight.toLiveData()
            // distinctUntilChanged keeps an unchanged cart count from notifying observers again.
            cartCount = getCartCount.execute(Unit).distinctUntilChanged().toLiveData()
            badgeCount = notificationBadgeCount.observeBadgeCount().asLiveData()
            // Any nonzero state counts as scrolled. The distinct check runs before the map, so
            // states 1 then 2 both emit true.
            isScrolled = scrollState.distinctUntilChanged().map { it != 0 }.toLiveData()
            // Each text banner field maps the optional banner on its own. An absent banner gives
            // false or an empty string, and a null scheme becomes an empty link.
            isTextBannerVisible = getTextBanner(Unit).map { it.isPresent }.toLiveData()
            textBannerTitle = getTextBanner(Unit).map { if (it.isPresent) it.get().title else "" }.toLiveData()
            textBannerBackground = getTextBanner(Unit).map { if (it.isPresent) it.get().bgColor1 else "" }.toLiveData()
            textBannerLink = getTextBanner(Unit).map { if (it.isPresent) it.get().scheme.orEmpty() else "" }.toLiveData()
            floatingBannerImage = getFloatingBanner(Unit).map { if (it.isPresent) it.get().imageUrl else "" }.toLiveData()
            isFloatingBannerVisible = getFloatingBanner(Unit).map { it.isPresent }.toLiveData()
            appBarOffset = BehaviorRelay.create()
            appBarOffsetLive = appBarOffset.toLiveData()
            scrollToTop = LiveEvent()
            LiveEvent<Unit>()
            hideFloatingBanner = LiveEvent()
            showFloatingBanner = LiveEvent()
            // Stays unset until the first section list arrives, then is true only for an empty
            // list.
            isEntriesEmpty = entries.map { it.isEmpty() }.toLiveData()
            // The default ranking tab is set before the list reaches the view, so the ranking item
            // finds a Selected state. withLatestFrom drops lists that arrive before the first
            // address. userAddress is written before the list is published, so the nearby section
            // reads the address that matches it.
            discoverEntries = entries
                    .doOnNext(::maybeSetDefaultRankingTabIndex)
                    .withLatestFrom(getUserAddress(Unit))
                    .map { (entries, address) -> userAddress = address as String; entries }.toLiveData()
            rankingTabState = BehaviorSubject.createDefault(RankingTabState.Initial)
            refreshRequests = PublishRelay.create()
            reloadRequests = PublishRelay.create()
            rankingTabClicks = BehaviorRelay.create()
            scrollToTopRequests = BehaviorRelay.create()
            mediaComponentSelections = BehaviorRelay.create()

            // Top of the content: app bar offset + header height + status bar height.
            val contentTop = Observables.combineLatest(appBarOffset, headerHeight) { offset, height ->
                height + offset + statusBarHeight(getApplication<Application>().resources)
            }
            // Emits only when searchBarVisible emits, and only after toolbarHeight and contentTop
            // have values. A visible search bar sticks content under the toolbar; otherwise it
            // sticks at the content top.
            val searchBarOffset = searchBarVisible.withLatestFrom(toolbarHeight, contentTop)
                .map { (visible, height, top) -> if (visible) height else top }
            // Each reselect event from discoverSharedViewModel is held until toolbarHeight has a
            // value (at once if the relay already has one). It then emits the latest toolbar
            // height as the sticky offset.
            val reselectOffset = discoverSharedViewModel.bufferedFlow.asEvents()
                .delay { toolbarHeight.take(1) }
                .withLatest(toolbarHeight, contentTop)
                .map { (_, height, _) -> height }
            stickyOffset = Observable.merge(searchBarOffset, reselectOffset).toLiveData()

            // combineLatest waits for both the sections and a media component selection. Only the
            // selection is used, while a new section list re-emits it.
            visibleComponents = Flowables.combineLatest(
                entries,
                mediaComponentSelections.toLatestFlowable()
            ).switchMap { (_, selected) -> Flowable.just(listOf(selected)) }
            headerBottom = BehaviorRelay.create()

            // mapSkippingNull drops section lists without a product category section. The
            // section's viewId is saved for logging before its tab list is emitted.
            val mediaTabFlow = entries
                .mapSkippingNull(::findDiscoverEntryProductCategory)
                .doOnNext(::saveProductCategorySectionId)
                .map { it.list }
            mediaTabs = mediaTabFlow.toLiveData()
            // hide() keeps consumers from pushing into the shared subject, and
            // distinctUntilChanged drops repeated picks of the same seq.
            selectedCategorySeq = discoverSharedViewModel.longSubject.hide()
                .toLatestFlowable()
                .distinctUntilChanged()
            // Gives -1 when no tab has the selected seq. For example, tabs with seqs [0, 5, 9] and
            // seq 9 give 2, and seq 7 gives -1.
            selectedMediaTabIndex = Flowables.combineLatest(selectedCategorySeq, mediaTabFlow) { seq, tabs ->
                tabs.indexOfFirst { it.categorySeq == seq }
            }.distinctUntilChanged().publishAsLiveData()

            // Pinned only while scrolled and while the header's bottom, raised by 12dp, reaches
            // the content top. For example, with 12dp at 36px, bottom 300 and top 264 give 264 <=
            // 264, so it is pinned.
            val headerPinned = Flowables.combineLatest(
                headerBottom.toLatestFlowable(),
                contentTop.toLatestFlowable(),
                scrollState.toLatestFlowable()
            ) { bottom, top, state ->
                state != 0 && bottom - dpToPx(12f) <= top
            }.distinctUntilChanged()
            isHeaderPinned = headerPinned.toLiveData()
            pageIndex = BehaviorRelay.create()
            // Pairs the pin state with the latest pager page, for the binding to read both
            // together.
            pageState = headerPinned.pairWithLatest(pageIndex.toLatestFlowable()).toLiveData()
            pageStateStream = headerPinned.pairWithLatest(pageIndex.toLatestFlowable())
            welriViaStore = stateStore.child("welriViaKey")

            // Mirrors every section list into viewStateHolder, so the latest sections are held in
            // the view model.
            entries
                .subscribe { entries -> viewStateHolder.accept(entries) }
                .addTo(disposables)

            // Only transitions into ON_RESUME trigger a refresh. For example, the events RESUME,
            // PAUSE, STOP, START, RESUME map to true, false, false, false, true, and after the
            // distinct check and filter they give two refreshes.
            lifecycleHandle.events()
                .map { it == Lifecycle.Event.ON_RESUME }
                .distinctUntilChanged()
                .filter { it }
                .subscribe { refreshRequests.accept(Unit) }
                .addTo(disposables)

            // Each hidden signal from discoverSharedViewModel becomes a scroll-to-top request.
            discoverSharedViewModel.hiddenSubject
                .subscribe { scrollToTopRequests.accept(Unit) }
                .addTo(disposables)
            // Each request scrolls the list back to its first row (the page's binding reads scrollToTop).
            scrollToTopRequests
                .subscribe { scrollToTop.postValue(Unit) }
                .addTo(disposables)

            // distinctUntilChanged keeps a repeated value for the same user from refetching.
            val userChanges = getAuthUserId.execute(Unit).distinctUntilChanged().map { Unit }
            val reloads = reloadRequests.toLatestFlowable().map { Unit }
            val refreshes = refreshRequests.toLatestFlowable()
            // Each time the process lifecycle reaches RESUMED, the current login state is read
            // once. Only the fact that it emitted is used, because the value is mapped to Unit.
            val resumes = observeState(ProcessLifecycleOwner.get().lifecycle, Lifecycle.State.RESUMED)
                .filter { it }
                .flatMapSingle { isLoggedIn(Unit).firstOrError() }
            val resumeOrRefresh = Flowable.merge<Any>(resumes.toLatestFlowable(), refreshes).map { Unit }
            val tabChanges = discoverSharedViewModel.longSubject.hide()
                .toLatestFlowable()
                .map { Unit }
            // switchMapCompletable cancels an in-flight fetch when a newer trigger arrives. The
            // fetch uses the current category seq, or 0 when none is set. Errors are shown through
            // handleError and completed, so later triggers still fetch.
            Flowable.merge(userChanges, reloads, resumeOrRefresh, tabChanges)
                .switchMapCompletable {
                    discoverPagingUseCase.fetch(DiscoverPagingUseCase.Param(discoverSharedViewModel.longSubject.value ?: 0L), true)
                        .doOnError(::handleError).onErrorComplete()
                }
                .subscribe()
                .addTo(disposables)

            // Each notification tap opens notifications, with no login check.
            notificationClicks
                .subscribe { navigator.openNotifications() }
                .addTo(disposables)

            // Each cart tap is paired with the latest login state. A logged-in user goes to
            // onMoreClick, and anyone else goes to the login screen.
            cartClicks.toLatestFlowable()
                .pairWithLatest(isLoggedIn(Unit))
                .subscribe { (_, loggedIn) -> if (loggedIn) navigator.onMoreClick() else navigator.openLogin() }
                .addTo(disposables)

            menuClicks
                .subscribe { navigator.openSearch(SearchType.UNKNOWN) }
                .addTo(disposables)

            // throttleFirst lets one tap through per second. The banner is read once per tap, and
            // an absent banner or a null scheme opens nothing.
            textBannerClicks.throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .concatMapSingle { getTextBanner(Unit).firstOrError() }
                .mapNotNull { if (it.isPresent) it.get().scheme else null }
                .subscribe({ link -> selneNo.handleUriString(link) }, ::handleError)
                .addTo(disposables)

            // Throttled like the click. switchMapCompletable cancels an unfinished seen-write when
            // a new close arrives.
            textBannerCloseClicks.throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .switchMapCompletable { setTextBannerToSeen(Unit) }
                .subscribe()
                .addTo(disposables)

            // Clicks before the first section list are dropped by withLatestFrom. After that, each
            // click replaces the ranking tab state with Selected at that index.
            rankingTabClicks.toLatestFlowable()
                .map { RankingTabState.Selected(it) }
                .withLatestFrom(entries)
                .subscribe { (state, _) -> rankingTabState.onNext(state) }
                .addTo(disposables)

            // Opens the banner's scheme only when a banner is present and its scheme is not null,
            // and at most once per second.
            floatingBannerClicks.toLatestFlowable()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .pairWithLatest(getFloatingBanner(Unit))
                .filter { (_, banner) -> banner.isPresent && banner.get().scheme != null }
                .map { (_, banner) -> banner.get().scheme!! }
                .subscribe { link -> selneNo.handleUriString(link) }
                .addTo(disposables)

            // The banner is hidden before its seen state is saved. flatMapCompletable lets each
            // close's write run to completion.
            floatingBannerCloseClicks.toLatestFlowable()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .doOnNext { hideFloatingBanner.call() }
                .flatMapCompletable { setFloatingBannerToSeen(Unit) }
                .subscribe()
                .addTo(disposables)

            // Each refresh reloads the additional info, and a newer refresh cancels the load in
            // progress. Errors are shown and completed inside the switchMap, so later refreshes
            // still load.
            refreshRequests.toLatestFlowable()
                .switchMap { getDiscoverAdditionalInfo(Unit).map { it as DiscoverAdditionalInfo }.toFlowable().doOnError(::handleError).onErrorComplete() }
                .subscribe(discoverSharedViewModel::postAdditionalInfo, ::handleError)
                .addTo(disposables)

            // Loads the additional info once at construction, independent of refreshes.
            getDiscoverAdditionalInfo(Unit).map { it as DiscoverAdditionalInfo }
                .subscribe(discoverSharedViewModel::postAdditionalInfo, ::handleError)
                .addTo(disposables)

            // Only true page-change signals count.
            val pageChanges = welriViaSharedViewModel.pageChanges.toLatestFlowable().filter { it }
            val store = welriViaStore
            // Seeds the stored page with 0 when it is missing, so selectedPage has a value to pair
            // with. It assumes the store already holds a state map.
            if (store.states.value!!["welriViaSelectedPage"] == null) {
                store.set("welriViaSelectedPage", 0)
            }
            // A missing page emits nothing rather than null, and distinctUntilChanged drops
            // repeats.
            val selectedPage = store.states.switchMap { values ->
                val page = values["welriViaSelectedPage"] as Int?
                if (page != null) Flowable.just(page) else Flowable.empty()
            }.distinctUntilChanged()
            // On each welriVia page change, the stored page becomes the pager's page index.
            pageChanges.pairWithLatest(selectedPage)
                .subscribe { (_, page) -> pageIndex.accept(page) }
                .addTo(disposables)
        }

        /**
         * Logs the throwable and shows the converted message as a top toast. It is used as the
         * error path for fetches, banner links, additional info and live requests.
         */
        internal fun handleError(throwable: Throwable) {
            Timber.tag("ExperimentDiscoverViewModel").e(throwable)
            commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
        }

        /**
         * Runs only when a ranking section exists and no tab is Selected yet, so a tab the user
         * picked survives list updates. For example, a server flag on tab 2 gives Selected(2), and
         * no flagged tab gives Selected(0).
         */
        private fun maybeSetDefaultRankingTabIndex(entries: List<DiscoverEntry>) {
            val ranking = entries.firstOrNull { it is DiscoverEntryRanking } as? DiscoverEntryRanking
            if (ranking != null) {
                val state = rankingTabState
                if (state.value !is RankingTabState.Selected) {
                    val index = ranking.list.indexOfFirst { it.isSelected }
                    state.onNext(RankingTabState.Selected(if (index >= 0) index else 0))
                }
            }
        }

        /**
         * Returns the first product category section, or null when there is none, which
         * mapSkippingNull then skips.
         */
        private fun findDiscoverEntryProductCategory(entries: List<DiscoverEntry>): DiscoverEntryProductCategory? =
            entries.firstOrNull { it is DiscoverEntryProductCategory } as? DiscoverEntryProductCategory

        private fun saveProductCategorySectionId(category: DiscoverEntryProductCategory) {
            // For example, viewId 7 gives "viewId.7", which is the view id used for category
            // clicks and impressions.
            productCategoryEntryId = "viewId.${category.viewId}"
        }

        /**
         * Media types other than content and shorts give an empty name.
         */
        fun mediaTypeName(item: DiscoverMediaItem): String = when (item.mediaType) {
            CurationType.CONTENT -> "content"
            CurationType.SHORTS -> "shorts"
            else -> ""
        }

        /**
         * Gives null for other media types, or when the matching content or shorts is missing.
         */
        fun mediaId(item: DiscoverMediaItem): String? = when (item.mediaType) {
            CurationType.CONTENT -> item.content?.content?.contentId
            CurationType.SHORTS -> item.shorts?.shortsId
            else -> null
        }

        // Keys of the contents listed before the given content in the first media component.
        fun contentKeysBefore(section: DiscoverSection, contentId: String): List<ContentKeyWithCover> {
            // Only the first component is read, and it must be a promotion media entry; otherwise
            // the result is empty. takeWhile runs before filterNotNull, so null contents don't
            // stop it. For example, contents A, B, C and the id of C give the keys of A and B, and
            // an unknown id gives all of them.
            val component = section.list.getOrNull(0) ?: return emptyList()
            val items = (component as? PromotionEntry.PromotionMediaEntry)?.promotionList ?: emptyList()
            return items.map { it.content }
                .takeWhile { it?.content?.contentId != contentId }
                .filterNotNull()
                .map { it.content.contentKeyWithCover }
        }

        /**
         * The product comes from the content's product for content items and from the activated
         * product for shorts. Other types give null.
         */
        fun mediaProductId(item: DiscoverMediaItem): String? = when (item.mediaType) {
            CurationType.CONTENT -> item.content?.product?.productId
            CurationType.SHORTS -> item.shorts?.activatedProduct?.productId
            else -> null
        }

        /**
         * Impression keys combine a class name with a suffix, so different section types never
         * share a key.
         */
        fun impressionKey(type: Class<*>, suffix: String): String = type.name + suffix

        /**
         * discoverSubject fires before longSubject takes the new seq. The seq change then
         * refetches the sections through tabChanges and moves selectedMediaTabIndex.
         */
        override fun onCategoryClick(position: Int, categorySeq: Long) {
            val sharedViewModel = discoverSharedViewModel
            sharedViewModel.discoverSubject.accept(Unit)
            sharedViewModel.longSubject.accept(categorySeq)
            val viewId = productCategoryEntryId
            if (viewId != null) {
                logClick(viewId, "category", LogParams(position = position, categorySeq = categorySeq))
            }
        }

        /**
         * Logging goes through logCategoryImpression, so each seq and position pair is logged at
         * most once.
         */
        override fun onCategoryShown(position: Int, categorySeq: Long) {
            val viewId = productCategoryEntryId
            if (viewId != null) {
                logCategoryImpression(position, viewId, categorySeq)
            }
        }

        /**
         * Also drives pageState through pageIndex.
         */
        override fun onPageSelected(position: Int) {
            pageIndex.accept(position)
        }

        /**
         * The dialog event fires even when no category section id is saved yet; only the log is
         * skipped.
         */
        override fun onMoreClick() {
            categoryEvent.call()
            val viewId = productCategoryEntryId
            if (viewId != null) {
                logClick(viewId, "more", null)
            }
        }

        /**
         * Gives the same LiveData for an index across rebinding, so a component's position can be
         * restored.
         */
        fun componentPosition(index: Int): MutableLiveData<Int> =
            componentPositions.getOrPut(index) { MutableLiveData(0) }

        fun scrollPosition(index: Int): MutableLiveData<Int> =
            scrollPositions.getOrPut(index) { MutableLiveData(0) }

        /**
         * Content, product and shorts events share the promotion section key, position and index.
         * Only the item ids differ.
         */
        fun buildContentEvent(content: DiscoverContent, promotionSeq: Long, position: Int, index: Int): LogParams {
            val sectionKey = promotionKey(promotionSeq)
            val contentId = content.content.contentId
            val contentType = content.content.contentType.code
            val productId = content.product?.productId
            val userId = content.user.userId
            return LogParams(
                position = position,
                sectionKey = sectionKey,
                userId = userId,
                contentId = contentId,
                contentType = contentType,
                productId = productId,
                index = index,
            )
        }

        /**
         * The product's userId goes out as the item user, which is the seller.
         */
        fun buildProductEvent(product: DiscoverProduct, promotionSeq: Long, position: Int, index: Int): LogParams {
            val sectionKey = promotionKey(promotionSeq)
            val productId = product.productId
            val sellerId = product.userId
            return LogParams(
                position = position,
                sectionKey = sectionKey,
                userId = sellerId,
                productId = productId,
                index = index,
            )
        }

        fun buildShortsEvent(entry: ShortsCurationEntry, promotionSeq: Long, position: Int, index: Int): LogParams {
            val sectionKey = promotionKey(promotionSeq)
            val productId = entry.activatedProduct?.productId
            val shortsId = entry.shortsId
            val userId = entry.userId
            return LogParams(
                position = position,
                sectionKey = sectionKey,
                userId = userId,
                productId = productId,
                shortsId = shortsId,
                index = index,
            )
        }

        /**
         * combineLatest waits for all three sources to emit once. After that, playback is on only
         * while the screen is resumed, auto play is enabled and the index is the selected media
         * component.
         */
        fun autoPlayState(index: Int): Flowable<Boolean> {
            val isResumed = lifecycleHandle.events().map { IsResumedPredicate(it.targetState) }
            val isAutoPlayOn = autoPlayOnData.observe()
            val isVisible = visibleComponents.map { it.contains(index) }
            return Flowables.combineLatest(isResumed, isAutoPlayOn, isVisible)
                .map { (resumed, autoPlay, visible) -> resumed && autoPlay && visible }
        }

        /**
         * Feeds contentTop and, through it, stickyOffset and the pin state.
         */
        override fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            appBarOffset.accept(verticalOffset)
        }

        /**
         * Resolves the user's live id, then that live's content key, and opens its detail. A
         * failure at any step goes to handleError.
         */
        fun requestLive(userId: String) {
            getLiveId.execute(userId)
                .flatMap { info -> getContentKeyWithCover.execute(info.liveId.orEmpty()) }
                .flatMapCompletable { content -> Completable.fromAction { navigator.openContentDetail(content) } }
                .subscribe({}, ::handleError)
                .addTo(disposables)
        }

        /** The banner sections' pager states (the selected page), kept by section across list updates. */
        private val bannerPayloads = HashMap<String, app.lifecycle3.BannerPayload>()

        /**
         * Created on first request per section viewId and reused afterwards, so a banner's
         * selected page outlives rebinding.
         */
        fun bannerPayload(viewId: String): app.lifecycle3.BannerPayload = bannerPayloads.getOrPut(viewId) { app.lifecycle3.BannerPayload() }

        /** The screen's view lifecycle, which the banner pages play within. */
        val sectionLifecycle: LifecycleHandle
            get() = lifecycleHandle

        /** The screen's saved state, where the core lives sections keep their selected page. */
        val sectionState: SavedStateHandle
            get() = savedStateHandle

        /** The ranking section's selected tab (the server's default until the user picks one), as its item reads it. */
        val rankingTabIndex: io.reactivex.Observable<Int>
            get() = io.reactivex.Observable.fromPublisher(
                rankingTabState.ofType(RankingTabState.Selected::class.java).map { it.index }.toLatestFlowable(),
            )

        /** A tap on a ranking tab selects it. */
        fun onRankingTabClick(index: Int, log: LogEvent) {
            // The click is logged before the selection is pushed.
            gripLogger.logClick(log)
            rankingTabClicks.accept(index)
        }

        /** A tap on a ranked content or live opens it. */
        fun onRankingContentClick(entry: DiscoverContent, log: LogEvent) {
            gripLogger.logClick(log)
            navigator.openContentDetail(ContentKeyWithCover(entry.content.contentId, entry.content.contentType, entry.content.coverUrl))
        }

        /** A tap on a ranked seller opens the seller's page. */
        fun onRankingGripperClick(entry: show.grip.domain.model.GripperEntry, log: LogEvent) {
            gripLogger.logClick(log)
            navigator.openUserPage(entry.userId, UserPageTabType.HOME)
        }

        /** A tap on a ranked product opens the product. */
        fun onRankingProductClick(entry: DiscoverProduct, log: LogEvent) {
            gripLogger.logClick(log)
            navigator.openLink(entry.productId, Referrer.Discover)
        }

        /** The ranked items shown so far are logged, each key once. */
        fun onRankingItemsShown(items: List<Pair<String, LogEvent>>) {
            // A missing key counts as unseen. For example, a key listed twice in one call, or
            // shown again later, is logged only the first time.
            for ((key, log) in items) {
                if (seenFlags[key].orTrue()) {
                    seenFlags[key] = false
                    gripLogger.logImpression(log)
                }
            }
        }

        /** The "more" of a ranking opens its link. */
        fun onRankingMoreClick(log: LogEvent, scheme: String) {
            gripLogger.logClick(log)
            selneNo.handleUriString(scheme)
        }

        /**
         * Every click and impression from this screen goes out under "home", with the view id, the
         * type and the converted params.
         */
        fun logClick(viewId: String, type: String, params: LogParams?) {
            gripLogger.logClick(LogEvent("home", viewId, type, params?.toAnalyticsEvent()))
        }

        fun logImpression(viewId: String, type: String, params: LogParams?) {
            gripLogger.logImpression(LogEvent("home", viewId, type, params?.toAnalyticsEvent()))
        }

        // A LogEvent carries an AnalyticsEvent: the position goes as its index, the index within
        // the section as sectionIndex, the section key as commonId, the ids as the item's ids and
        // the banner id, tab id and play speed under their own names.
        private fun LogParams.toAnalyticsEvent() = AnalyticsEvent(
            index = position,
            sectionIndex = index,
            commonId = sectionKey,
            categorySeq = categorySeq,
            itemUserId = userId,
            itemContentId = contentId,
            itemContentType = contentType?.toString(),
            itemProductId = productId,
            itemShortsId = shortsId,
            itemStoryId = storyId,
            bannerId = bannerId,
            tabId = tabId,
            playSpeed = playSpeed,
        )

        /**
         * The key suffix is the menu seq and position joined by a space. For example, seq 4 at
         * position 1 gives "4 1". The view id gets the "viewId." prefix here.
         */
        fun logMenuImpression(viewId: String, index: Int, menuSeq: Int, position: Int) {
            val key = impressionKey(DiscoverEntryMenuList::class.java, "$menuSeq $position")
            if (seenFlags[key].orTrue()) {
                seenFlags[key] = false
                logImpression(
                    "viewId.$viewId",
                    "menu",
                    LogParams(position = position, sectionKey = "home_menu_seq:$menuSeq", index = index)
                )
            }
        }

        fun logCategoryImpression(position: Int, viewId: String, categorySeq: Long) {
            // The suffix is seq and position joined by a space. For example, seq 10 at position 2
            // gives suffix "10 2".
            val key = impressionKey(DiscoverEntryProductCategory::class.java, "$categorySeq $position")
            if (seenFlags[key].orTrue()) {
                seenFlags[key] = false
                logImpression(viewId, "category", LogParams(position = position, categorySeq = categorySeq))
            }
        }
    }

    // Creates the view model from the screen-scoped collaborators passed per screen.
    interface DiscoverViewModelFactory {
        fun create(
            discoverSharedViewModel: DiscoverSharedViewModel,
            navigator: DiscoverNavigatorViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            selneNo: SchemeViewModel,
            welriViaSharedViewModel: WelriViaSharedViewModel,
            discoverTabSharedViewModel: DiscoverTabSharedViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            userActionViewModel: UserActionViewModel,
        ): DiscoverViewModel
    }

    /**
     * The all-live information dialog's actions: [AllLiveInformationViewModel][show.grip.presentation.main.discover.dialog.AllLiveInformationViewModel]
     * hands each of its clicks to one; AllLiveInformationNavigator carries them out.
     */
    interface DiscoverNavigation {
        fun onCloseClick()
        fun onStoreClick()
        fun onFollowClick()
        fun onCallClick()
        fun onChatClick()
        fun onEmailClick()
        fun onBusinessInfoClick()
        fun onReturnPolicyClick()
        fun onCopyClick()
    }
}
