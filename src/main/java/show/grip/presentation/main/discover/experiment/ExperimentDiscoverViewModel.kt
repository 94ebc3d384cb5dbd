/*
 * Builds the state and event handling for a discover feed screen from one paged stream of discover
 * entries. The inner ExperimentStateHolder turns each emitted entry list into UI items, an empty
 * flag, category data, the product-category index and auto-play positions. It hands these to the
 * view as LiveData through DiscoverFeedContract. The view pushes clicks, scroll offsets, header
 * sizes and the playing position back into relays. The init block subscribes to those relays to
 * log events, open screens through ExperimentActions and run loads one at a time. viewIdSet is
 * shared across these paths so that each impression is logged only once, and every subscription is
 * added to the view model's disposables.
 */
package show.grip.presentation.main.discover.experiment

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.toLiveData
import app.autoplay.AutoPlayOnData
import bannerlist.BannerListItem
import app.viewmodel2.BaseViewModel
import category.CategorySectionItem
import collection.CollectionItem
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import contentcard.ContentCardItem
import app.model7.BannerEntry
import entry.CategoryEntry
import entry.CollectionEntry
import entry.ContentCardEntry
import entry.DiscoverEntry
import app.model7.DiscoverEntryType
import entry.HotLiveEntry
import entry.LiveContentEntry
import app.model7.MenuEntry
import entry.NearbyMapEntry
import entry.NoticeEntry
import entry.ProductSectionEntry
import app.model7.PromotionEntry
import entry.RankingEntry
import entry.RecommendEntry
import entry.ShortsEntry
import entry.StoryEntry
import entry.VideoTopBannerEntry
import app.neterror.ErrorMessageConverter
import event.LiveEvent
import livedata.SingleLiveEvent
import extensions.call
import app.common2.combineWithLatest
import ext.mapNotNull
import ext.observeLifecycleState
import extensions.post
import app.common2.toFlowable
import ext.toLiveData
import ext.toLiveDataLatest
import ext.withLatest
import feed.DiscoverFeedContract
import filter.FilterState
import focus.AutoPlayPositionFinder
import home.FloatingBannerLogger
import home.ProductSectionItem
import hotlive.HotLiveItem
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.util.LinkedHashMap
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.rx2.asObservable
import livecontent.LiveContentItem
import livedata.mapLiveData
import app.analytics2.GripLogger
import analytics.LogEvent
import logger.LogExtra
import menu.MenuButtonItem
import menu.MenuItem
import nearby.NearbyMapItem
import notice.NoticeItem
import notification.domain.NotificationBadgeCount
import notification.NotificationDialog
import popup.PopupEvent
import promotion.PromotionItem
import ranking.RankingItem
import recommend.RecommendItem
import refresh.DiscoverRefreshType
import app.scheme.viewmodel.SelneNo
import section.ContentCardSection
import section.LiveContentSection
import shorts.ShortsItem
import show.grip.R
import show.grip.domain.model.BandBanner
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Referrer
import show.grip.domain.model.SearchType
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.DiscoverSharedViewModel
import show.grip.presentation.main.discover.DiscoverTabSharedViewModel
import show.grip.presentation.main.discover.welrivia.WelriViaSharedViewModel
import story.StoryItem
import timber.log.Timber
import app.events.CallbackSink
import usecase.ClickBannerStatistics
import usecase.DiscoverPagingUseCase
import usecase.GetAuthUserId
import usecase.GetAuthUserName
import app.usecase.GetShoppingCountUseCase as GetCartCount
import app.data.dao.GetContentKeyWithCover
import usecase.GetDiscoverAdditionalInfo
import usecase.GetFloatingBanner
import usecase.GetLiveId
import usecase.GetTextBanner
import usecase.GetUserAddress
import usecase.IsLoggedIn
import usecase.LoadRanking
import usecase.ParseMessage
import app.usecase.SetFloatingBannerToSeen
import usecase.SetTextBannerToSeen
import usecase.fetch
import usecase.observe
import usecase.stream
import app.main.navigation.UserActionViewModel
import util.orNull
import videobanner.VideoTopBannerItem
import viewstate.ThrottledBiCallback
import viewstate.ThrottledCallback
import viewstate.ThrottledQuadCallback
import viewstate.ThrottledTriCallback
import viewstate.ViewStateStore

/**
 * All feed wiring happens when feedController is constructed during property initialisation. Every
 * constructor dependency is already assigned by then, so the holder's init block can subscribe to
 * them at once.
 */
class ExperimentDiscoverViewModel(
    application: Application,
    val getTextBanner: GetTextBanner,
    val setTextBannerToSeen: SetTextBannerToSeen,
    val getCartCount: GetCartCount,
    val notificationBadgeCount: NotificationBadgeCount,
    val notificationDialog: NotificationDialog,
    val getUserAddress: GetUserAddress,
    val discoverPagingUseCase: DiscoverPagingUseCase,
    val autoPlayOnData: AutoPlayOnData,
    val getAuthUserId: GetAuthUserId,
    val getAuthUserName: GetAuthUserName,
    val clickBannerStatistics: ClickBannerStatistics,
    val errorMessageConverter: ErrorMessageConverter,
    val gripLogger: GripLogger,
    val getFloatingBanner: GetFloatingBanner,
    val setFloatingBannerToSeen: SetFloatingBannerToSeen,
    val getDiscoverAdditionalInfo: GetDiscoverAdditionalInfo,
    val loadRanking: LoadRanking,
    val getLiveId: GetLiveId,
    val getContentKeyWithCover: GetContentKeyWithCover,
    val isLoggedIn: IsLoggedIn,
    val parseMessage: ParseMessage,
    val discoverSharedViewModel: DiscoverSharedViewModel,
    val navigator: ExperimentActions,
    val commonBrabeLia: CallbackSink,
    val selneNo: SelneNo,
    val welriViaSharedViewModel: WelriViaSharedViewModel,
    discoverTabSharedViewModel: DiscoverTabSharedViewModel,
    val lifecycleHandle: LifecycleHandle,
    val savedStateHandle: SavedStateHandle,
    val userActionViewModel: UserActionViewModel
) : BaseViewModel(application), DefaultLifecycleObserver {

    /**
     * Posted with no payload when the activity button is clicked while the user is not logged in.
     */
    val textBannerSubject = SingleLiveEvent<Any>()

    val floatingBannerSubject = SingleLiveEvent<PopupEvent>()

    /**
     * Called at the start of every onMoreClick, before the optional "more" click log.
     */
    val unusedSubject = SingleLiveEvent<Any>()

    /**
     * Buffered, so send does not suspend until the buffer fills. receiveAsFlow hands each element
     * to only one of its collectors.
     */
    val actionSubject = Channel<Any>(Channel.BUFFERED)

    val actionStream = actionSubject.receiveAsFlow()

    /**
     * This initialiser runs before viewIdSet is assigned, so viewIdSet is still unset while the
     * holder's init block runs. That block only reads or writes it inside stream callbacks.
     */
    val feedController = ExperimentStateHolder()

    /**
     * Impression guard keyed by entry viewId and by the menu and category keys built with
     * buildViewId. True means an impression is still pending, and it is set to false once logged.
     * Entry ids are added with putIfAbsent, so an id that comes back in a later list keeps false
     * and is not logged again.
     */
    val viewIdSet = LinkedHashMap<String, Boolean>()

    val viewStates = LinkedHashMap<String, Any>()

    val discoverCallback = DiscoverCallback()

    class DiscoverCallback

    /**
     * The feed opens screens only through these calls, made from click subscribers and item
     * callbacks in the holder.
     */
    interface ExperimentActions {

        fun openNotification()

        fun openAddress()

        fun openLiveSchedule()

        fun openLive(title: String)

        fun openMap()

        /**
         * The Recommend callbacks either pass nowPlaying through or fix it to false.
         */
        fun openRankingDetail(index: Int, indexTitle: String, title: String, nowPlaying: Boolean)

        fun openMore()

        /**
         * ContentCard and Collection items pass the entry's viewId as tag. LiveContent items pass
         * the tag given by their section.
         */
        fun openContent(contentKeyWithCover: ContentKeyWithCover, tag: String?, contentSrc: DiscoverEntryType)

        fun openLogin()

        fun openContentPlayer(contentKeyWithCover: ContentKeyWithCover)

        fun openBand(bandId: Int)

        fun openUserPage(url: String, type: UserPageTabType)

        fun openRankingList()

        fun openRecommend()

        fun openCart()

        fun openScheme(push: String, referrer: Referrer)

        fun openActivity()

        fun openCategory(tag: Long)

        fun openShorts()

        fun openSearch(searchType: SearchType)
    }

    /**
     * Inner so that it can use the view model's dependencies, disposables, viewIdSet and the text
     * banner and unusedSubject events. Every contract getter returns a field built once in init,
     * so the view always observes the same instances.
     */
    inner class ExperimentStateHolder : DiscoverFeedContract {

        /**
         * Set to "viewId.<id>" of the first CategoryEntry each time the categories stream emits.
         * While it is null, category click, category shown and "more" logging are skipped.
         */
        var selectedPage: String? = null

        /**
         * Holds the floating banner id from the latest emission of the image stream, or null when
         * there is no banner. The close-click handler reads it for its log event.
         */
        var bannerIdValue: String? = null

        /**
         * Holds per-section view state. ProductSection and Ranking items get a child keyed by
         * their viewId, while Promotion and Collection items get the whole store.
         */
        val stateStore = ViewStateStore()

        /**
         * Finds playable positions from the entries and the view's focused positions, which is the
         * source of autoPlayPositions.
         */
        val bannerTracker = AutoPlayPositionFinder()

        /**
         * Its loggedBannerIds set ensures each floating banner id has its impression logged at
         * most once.
         */
        val bannerSeenTracker = FloatingBannerLogger(gripLogger)

        /**
         * Index of the first PRODUCT_CATEGORY entry, or -1 when there is none, because it is
         * filled with indexOfFirst. It has no value until the first entry list arrives.
         */
        val categoryIndexSubject: BehaviorRelay<Int> = BehaviorRelay.create()

        /**
         * True while an INIT, RETRY or CATEGORY_CHANGED load runs, and set to true by every shared
         * refresh. It is set to false when such a load finishes and on each ON_RESUME.
         */
        val loadingSubject: BehaviorRelay<Boolean> = BehaviorRelay.create()

        val scrollOffsetRelay: BehaviorRelay<Int>
        val cartClickRelay: PublishRelay<Unit>
        val activityClickRelay: PublishRelay<Unit>
        val searchClickRelay: PublishRelay<Unit>
        val toolbarHeightRelay: BehaviorRelay<Int>
        val textBannerClickRelay: PublishRelay<Unit>
        val textBannerCloseRelay: PublishRelay<Unit>
        val floatingBannerClickRelay: PublishRelay<Unit>
        val floatingBannerCloseRelay: PublishRelay<Unit>
        val productCategoryIndexLiveData: LiveData<Int>
        val cartCountLiveData: LiveData<Int>
        val notificationBadgeLiveData: LiveData<Int>
        val scrollStateLiveData: LiveData<Boolean>
        val textBannerVisibleLiveData: LiveData<Boolean>
        val textBannerMessageLiveData: LiveData<String>
        val textBannerColorLiveData: LiveData<String>
        val textBannerIconLiveData: LiveData<String>
        val floatingBannerImageLiveData: LiveData<String>
        val floatingBannerVisibleLiveData: LiveData<Boolean>
        val appBarOffsetRelay: BehaviorRelay<Int>
        val appBarOffsetLiveData: LiveData<Int>
        val refreshCompleteEvent: SingleLiveEvent<Unit>
        val scrollToTopEvent: LiveEvent
        val scrollToCategoryEvent: LiveEvent
        val emptyLiveData: LiveData<Boolean>
        val itemsLiveData: LiveData<List<Any>>
        val filterStateSubject: BehaviorSubject<FilterState>
        val refreshRelay: PublishRelay<Unit>
        val retryRelay: PublishRelay<Unit>
        val playingPositionRelay: BehaviorRelay<Int>
        val menuPageRelay: BehaviorRelay<Int>
        val focusedPositionsRelay: BehaviorRelay<List<Int>>
        val categoryTabVisibleLiveData: LiveData<Boolean>
        val autoPlayPositions: Flowable<List<Int>>
        val categoryLayoutRelay: BehaviorRelay<Int>
        val categoriesLiveData: LiveData<List<Any>>
        val selectedCategoryPositionLiveData: LiveData<Int>
        val categoryStateLiveData: LiveData<Int>
        val categoryScrollRelay: BehaviorRelay<Int>
        val categoryScrollLiveData: LiveData<Int>
        val categoryScrollFlowable: Flowable<Int>
        val welriViaStore: ViewStateStore

        init {
            // Seeds both the scroll offset relay and the default welriViaSelectedPage value.
            val initialOffset = 0
            // The default 0 lets scrollStateLiveData and categoryState compute before the view
            // reports any scroll.
            scrollOffsetRelay = BehaviorRelay.createDefault(initialOffset)
            cartClickRelay = PublishRelay.create()
            activityClickRelay = PublishRelay.create()
            searchClickRelay = PublishRelay.create()
            toolbarHeightRelay = BehaviorRelay.create()
            textBannerClickRelay = PublishRelay.create()
            textBannerCloseRelay = PublishRelay.create()
            floatingBannerClickRelay = PublishRelay.create()
            floatingBannerCloseRelay = PublishRelay.create()
            productCategoryIndexLiveData = categoryIndexSubject.toLiveData()
            // distinctUntilChanged drops repeated equal counts, so observers only see changes.
            cartCountLiveData = getCartCount.observe(Unit).distinctUntilChanged().toLiveData()
            notificationBadgeLiveData = notificationBadgeCount.observe().asLiveData()
            // distinctUntilChanged runs on the raw offsets, not on the boolean. Offsets 10 then 20
            // therefore emit true twice, while 0 then 0 emits false once.
            scrollStateLiveData = scrollOffsetRelay.distinctUntilChanged().map { it > 0 }.toLiveData()

            // Each text banner field subscribes to getTextBanner.observe() on its own. An empty
            // Optional gives false here and empty strings for the message, color and icon.
            textBannerVisibleLiveData = getTextBanner.observe()
                .map { it.isPresent }
                .toLiveData()
            textBannerMessageLiveData = getTextBanner.observe()
                .map { it.orNull()?.message.orEmpty() }
                .toLiveData()
                .mapLiveData { message -> message }
            textBannerColorLiveData = getTextBanner.observe()
                .map { it.orNull()?.textColor.orEmpty() }
                .toLiveData()
                .mapLiveData { color -> color }
            textBannerIconLiveData = getTextBanner.observe()
                .map { it.orNull()?.iconUrl.orEmpty() }
                .toLiveData()
                .mapLiveData { iconUrl -> iconUrl }

            // The map also has side effects on every emission of this stream. It records
            // bannerIdValue, which becomes null when the banner goes away, and logs an impression
            // the first time a banner id is seen. If banner 42 arrives twice, add returns false
            // the second time and nothing more is logged.
            floatingBannerImageLiveData = getFloatingBanner.stream()
                .map { optional: Optional<BandBanner> ->
                    val banner = optional.orNull()
                    val bannerId = banner?.bannerId
                    bannerIdValue = bannerId
                    if (bannerId != null) {
                        // the impression is logged once per banner
                        if (bannerSeenTracker.loggedBannerIds.add(bannerId)) {
                            bannerSeenTracker.logger.impression(
                                LogEvent("home", "bottom.popup", "banner", LogExtra(bannerId = bannerId))
                            )
                        }
                    }
                    // No banner yields an empty image URL rather than null.
                    banner?.imageUrl ?: ""
                }
                .toLiveData()
            // This is a separate subscription to the same stream, so it does not run the id and
            // impression side effects above.
            floatingBannerVisibleLiveData = getFloatingBanner.stream()
                .map { it.isPresent }
                .toLiveData()

            appBarOffsetRelay = BehaviorRelay.create()
            appBarOffsetLiveData = appBarOffsetRelay.toLiveData()
            // Fired after INIT and RETRY loads end; the view reads it through refreshCompleted.
            refreshCompleteEvent = SingleLiveEvent()
            SingleLiveEvent<Unit>()
            scrollToTopEvent = LiveEvent()
            scrollToCategoryEvent = LiveEvent()

            // Every page stream here uses Params(0). This one is true when the latest entry list
            // has no entries.
            emptyLiveData = discoverPagingUseCase.observe(DiscoverPagingUseCase.Params(0))
                .map { it.isEmpty() }
                .toLiveData()

            // First, each entry list marks its new viewIds as pending impressions. It is then
            // paired with the latest address, and each entry is mapped through createItem with its
            // list index. Because withLatestFrom is used, lists that arrive before getUserAddress
            // has emitted are dropped. Every list builds fresh items and fresh per-item streams.
            itemsLiveData = discoverPagingUseCase.observe(DiscoverPagingUseCase.Params(0))
                .doOnNext { entries -> entries.forEach { viewIdSet.putIfAbsent(it.viewId, true) } }
                .withLatestFrom(getUserAddress.stream())
                .map { (entries, address) ->
                    entries.mapIndexed { index, entry ->
                        createItem(index, entry, address)
                    }
                }
                .toLiveData()

            // Starts as Idle. RecommendItem writes new filter states here and reads back whether
            // the state is Idle.
            filterStateSubject = BehaviorSubject.createDefault<FilterState>(FilterState.Idle)
            refreshRelay = PublishRelay.create()
            retryRelay = PublishRelay.create()
            playingPositionRelay = BehaviorRelay.create()
            menuPageRelay = BehaviorRelay.create()
            focusedPositionsRelay = BehaviorRelay.create()

            // Toolbar height plus app bar offset, which is 0 or negative as the bar collapses. A
            // height of 56 with an offset of -56 gives 0. It emits only after both relays have a
            // value.
            val headerOffsets = Observables.combineLatest(appBarOffsetRelay, toolbarHeightRelay) { offset, height ->
                height + offset
            }
            // The category tab shows when no load is marked as running, a product category exists
            // and the header has collapsed to 0 or less. For example, loading false, index 3 and
            // header -4 give true, while index -1 always gives false.
            val reselectVisibility = Observables.combineLatest(loadingSubject, categoryIndexSubject, headerOffsets)
                .map { (reselected, index, offset) -> !reselected && index >= 0 && offset <= 0 }
            // Each scroll-to-top signal is held until playingPositionRelay next emits. It is then
            // combined with the latest index and header value, using the same rule as above
            // without the loading check.
            val scrollTopVisibility = discoverSharedViewModel.scrollTopFlow.asObservable()
                .delay { _ -> playingPositionRelay }
                .combineWithLatest(categoryIndexSubject, headerOffsets)
                .map { (_, index, offset) -> index >= 0 && offset <= 0 }
            // Both sources drive one LiveData, so whichever emitted last decides visibility.
            categoryTabVisibleLiveData = Observable.merge(reselectVisibility, scrollTopVisibility).toLiveData()

            // This is recomputed whenever the entry list or the focused positions change, and it
            // keeps at most the first two playable positions. For example, playable positions [1,
            // 4, 6] become [1, 4]. Nothing emits until the view has pushed focused positions.
            autoPlayPositions = Flowables.combineLatest(
                discoverPagingUseCase.observe(DiscoverPagingUseCase.Params(0)),
                focusedPositionsRelay.toFlowable()
            ).switchMap { (entries, focusedPositions) ->
                Flowable.just(bannerTracker.findPlayablePositions(entries, focusedPositions).take(2).toList())
            }

            categoryLayoutRelay = BehaviorRelay.create()

            // Only lists that contain a CategoryEntry emit, and the first one found is used.
            // selectedPage is updated as a side effect before its category list passes on.
            val categories = discoverPagingUseCase.observe(DiscoverPagingUseCase.Params(0))
                .mapNotNull { entries -> entries.filterIsInstance<CategoryEntry>().firstOrNull() }
                .doOnNext { selectedPage = "viewId.${it.viewId}" }
                .map { it.categories }
            categoriesLiveData = categories.toLiveData()

            // Gives the index of the selected category id within the current category list, or -1
            // if it is not in the list. For example, ids [5, 7, 9] with 7 selected give 1.
            selectedCategoryPositionLiveData = Flowables.combineLatest(
                discoverSharedViewModel.categoryIdSubject.hide().toFlowable().distinctUntilChanged(),
                categories
            ) { categoryId, categoryList ->
                categoryList.indexOfFirst { it.id == categoryId }
            }
                .distinctUntilChanged()
                .toLiveDataLatest()

            // Gives the on-screen top of the category layout: layout top plus header value minus
            // scroll offset. For example, 800 + 0 − 300 gives 500. It needs the layout, toolbar
            // and app bar relays to have emitted first.
            val categoryState = Flowables.combineLatest(
                categoryLayoutRelay.toFlowable(),
                headerOffsets.toFlowable(),
                scrollOffsetRelay.toFlowable()
            ) { layoutTop, headerOffset, scrollOffset ->
                layoutTop + headerOffset - scrollOffset
            }
                .distinctUntilChanged()
            categoryStateLiveData = categoryState.toLiveData()
            categoryScrollRelay = BehaviorRelay.create()
            // On each categoryState change, emits the last position pushed into
            // categoryScrollRelay.
            categoryScrollLiveData = categoryState.withLatest(categoryScrollRelay.toFlowable()).toLiveData()
            categoryScrollFlowable = categoryState.withLatest(categoryScrollRelay.toFlowable())
            // Child store shared by the video top banner and story items. It holds
            // welriViaSelectedPage, which the auto-scroll code below advances.
            welriViaStore = stateStore.child("welriViaKey")

            // Keeps categoryIndexSubject in step with every entry list, including -1 when the
            // product category entry is absent.
            discoverPagingUseCase.observe(DiscoverPagingUseCase.Params(0))
                .subscribe { entries ->
                    val index = entries.indexOfFirst { it.type == DiscoverEntryType.PRODUCT_CATEGORY }
                    categoryIndexSubject.accept(index)
                }
                .addTo(disposables)

            // Clears the loading flag once per move into ON_RESUME. Other lifecycle events map to
            // false, and distinctUntilChanged stops repeats.
            lifecycleHandle.events()
                .map { it == Lifecycle.Event.ON_RESUME }
                .distinctUntilChanged()
                .filter { it }
                .subscribe { loadingSubject.accept(false) }
                .addTo(disposables)

            // A shared refresh only raises the flag. The REFRESH load does not lower it, so it
            // stays true until the next resume or until an INIT, RETRY or CATEGORY_CHANGED load
            // finishes.
            discoverSharedViewModel.refreshObservable
                .subscribe { loadingSubject.accept(true) }
                .addTo(disposables)

            // Each time the process reaches RESUMED, this takes one isLoggedIn value. That value
            // is not inspected: every foreground resume becomes a REFRESH once isLoggedIn yields
            // its first value.
            val resumes = observeLifecycleState(ProcessLifecycleOwner.get().lifecycle, Lifecycle.State.RESUMED)
                .filter { it }
                .flatMapSingle { isLoggedIn.observe().firstOrError() }
            // Four triggers become refresh types. concatMapCompletable runs their loads one at a
            // time in arrival order, so a trigger waits while an earlier load is still running.
            // Every branch turns errors into completion after handleError, which keeps this merged
            // stream alive for later triggers.
            Flowable.merge(
                getAuthUserId.observe(Unit).map { DiscoverRefreshType.INIT },
                retryRelay.toFlowable().map { DiscoverRefreshType.RETRY },
                Flowable.merge<Any>(refreshRelay.toFlowable(), resumes.toFlowable()).map { DiscoverRefreshType.REFRESH },
                discoverSharedViewModel.categoryIdSubject.hide().toFlowable().map { DiscoverRefreshType.CATEGORY_CHANGED }
            )
                .concatMapCompletable { type ->
                    when (type) {
                        // INIT runs on every auth user id emission. Because doOnComplete sits
                        // after onErrorComplete, refreshCompleteEvent fires whether the load
                        // succeeds or fails. The loading flag wraps the whole load.
                        DiscoverRefreshType.INIT -> discoverPagingUseCase
                            .load(DiscoverPagingUseCase.Params(discoverSharedViewModel.selectedCategoryId(), false), true)
                            .doOnError { handleError(it) }
                            .onErrorComplete()
                            .doOnSubscribe { loadingSubject.accept(true) }
                            .doFinally { loadingSubject.accept(false) }
                            .doOnComplete { refreshCompleteEvent.call() }
                        // REFRESH passes true in Params and false as the second load argument. It
                        // neither toggles loading nor fires refreshCompleteEvent.
                        DiscoverRefreshType.REFRESH -> discoverPagingUseCase
                            .load(DiscoverPagingUseCase.Params(discoverSharedViewModel.selectedCategoryId(), true), false)
                            .doOnError { handleError(it) }
                            .onErrorComplete()
                        // RETRY uses the same arguments and the same loading and completion
                        // handling as INIT.
                        DiscoverRefreshType.RETRY -> discoverPagingUseCase
                            .load(DiscoverPagingUseCase.Params(discoverSharedViewModel.selectedCategoryId(), false), true)
                            .doOnError { handleError(it) }
                            .onErrorComplete()
                            .doOnSubscribe { loadingSubject.accept(true) }
                            .doFinally { loadingSubject.accept(false) }
                            .doOnComplete { refreshCompleteEvent.call() }
                        // A category change reloads for the newly selected id and toggles the
                        // loading flag. Like the other branches, it uses onErrorComplete.
                        DiscoverRefreshType.CATEGORY_CHANGED -> discoverPagingUseCase
                            .load(DiscoverPagingUseCase.Params(discoverSharedViewModel.selectedCategoryId(), true), true)
                            .doOnError { handleError(it) }
                            .onErrorComplete()
                            .doOnSubscribe { loadingSubject.accept(true) }
                            .doFinally { loadingSubject.accept(false) }
                    }
                }
                .subscribe()
                .addTo(disposables)

            cartClickRelay
                .subscribe {
                    // The click is logged before the cart opens, under layer "top" and tag "cart".
                    trackEvent("top", "cart", null)
                    navigator.openCart()
                }
                .addTo(disposables)

            // Each activity click takes the latest login state. Logged-in users get a log and
            // navigation, and everyone else triggers textBannerSubject.
            activityClickRelay.toFlowable().withLatest(isLoggedIn.observe())
                .subscribe { loggedIn ->
                    if (loggedIn) {
                        trackEvent("top", "activity", null)
                        navigator.openActivity()
                    } else {
                        textBannerSubject.post()
                    }
                }
                .addTo(disposables)

            searchClickRelay
                .subscribe {
                    trackEvent("top", "search", null)
                    navigator.openSearch(SearchType.UNKNOWN)
                }
                .addTo(disposables)

            // All banner click and close streams below keep only the first event in each 1000 ms
            // window.
            val unit = TimeUnit.MILLISECONDS
            // Reads the current text banner once per accepted click and opens its scheme. A
            // missing banner or scheme does nothing. An error goes to handleError and ends this
            // subscription.
            textBannerClickRelay.throttleFirst(1000L, unit)
                .concatMapSingle { getTextBanner.observe().firstOrError() }
                .mapNotNull { it.orNull()?.scheme }
                .subscribe({ selneNo.handleUriString(it) }, { handleError(it) })
                .addTo(disposables)

            // Each accepted close passes Unit to setTextBannerToSeen. switchMapCompletable drops a
            // still-pending earlier call.
            textBannerCloseRelay.throttleFirst(1000L, unit)
                .switchMapCompletable { setTextBannerToSeen.execute(it) }
                .subscribe()
                .addTo(disposables)

            // Logs impressions for every still-pending entry from index 0 up to the playing
            // position, with negatives clamped to 0. Position 7 in a five-entry list checks
            // entries 0 to 4, and an empty list logs nothing. Only content card, live content,
            // nearby map and shorts entries are logged here.
            playingPositionRelay.toFlowable()
                .map { it.coerceAtLeast(0) }
                .withLatestFrom(discoverPagingUseCase.observe(DiscoverPagingUseCase.Params(0)))
                .subscribe { (position, entries) ->
                    var lastPosition = position
                    // An empty list gives -1, which the check below skips.
                    val lastIndex = entries.size - 1
                    if (lastPosition > lastIndex) {
                        lastPosition = lastIndex
                    }
                    if (lastPosition >= 0) {
                        for (index in 0..lastPosition) {
                            val entry = entries[index]
                            val viewId = entry.viewId
                            when (entry) {
                                is ContentCardEntry -> {
                                    val data = entry.data
                                    // The flag is cleared before logging, so a later playing
                                    // position will not log this viewId again.
                                    if (viewIdSet[viewId] == true) {
                                        viewIdSet[viewId] = false
                                        val content = data.content
                                        trackImpression(
                                            "viewId.$viewId", "content",
                                            LogExtra(
                                                position = index,
                                                contentId = content.contentId,
                                                contentType = content.contentType.code
                                            )
                                        )
                                    }
                                }
                                is LiveContentEntry -> {
                                    val data = entry.data
                                    if (viewIdSet[viewId] == true) {
                                        viewIdSet[viewId] = false
                                        val content = data.content
                                        // Live content impressions carry the author's user id
                                        // instead of the list position.
                                        trackImpression(
                                            "viewId.$viewId", "content",
                                            LogExtra(
                                                userId = data.user.userId,
                                                contentId = content.contentId,
                                                contentType = content.contentType.code
                                            )
                                        )
                                    }
                                }
                                is NearbyMapEntry -> {
                                    if (viewIdSet[entry.viewId] == true) {
                                        viewIdSet[entry.viewId] = false
                                        trackImpression("viewId.$viewId", "map.nearby", LogExtra(position = index))
                                    }
                                }
                                is ShortsEntry -> {
                                    if (viewIdSet[entry.viewId] == true) {
                                        viewIdSet[entry.viewId] = false
                                        trackImpression("viewId.$viewId", "shorts", LogExtra(position = index))
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                }
                .addTo(disposables)

            // Each accepted click is logged with the current banner id. The banner's scheme is
            // opened if it has one, and click statistics are sent. A click with no banner is
            // dropped by the isPresent filter.
            floatingBannerClickRelay.toFlowable().throttleFirst(1000L, unit)
                .withLatest(getFloatingBanner.stream())
                .filter { it.isPresent }
                .map { it.get() }
                .subscribe { banner ->
                    val bannerId = banner.bannerId
                    bannerSeenTracker.logger.click(
                        LogEvent("home", "bottom.popup", "banner", LogExtra(bannerId = bannerId))
                    )
                    val scheme = banner.scheme
                    if (scheme != null) {
                        selneNo.handleUriString(scheme)
                    }
                    // Each click adds its statistics subscription to the shared disposables, which
                    // are cleared together with the view model.
                    clickBannerStatistics.execute(ClickBannerStatistics.Params(bannerId))
                        .subscribe()
                        .addTo(disposables)
                }
                .addTo(disposables)

            // The close is logged only when the image stream has recorded a banner id. The banner
            // is then marked seen, and switchMapCompletable drops an unfinished earlier mark.
            floatingBannerCloseRelay.toFlowable().throttleFirst(1000L, unit)
                .doOnNext {
                    val bannerId = bannerIdValue
                    if (bannerId != null) {
                        bannerSeenTracker.logger.click(
                            LogEvent("home", "bottom.popup", "banner.close", LogExtra(bannerId = bannerId))
                        )
                    }
                }
                .switchMapCompletable { setFloatingBannerToSeen.execute(it) }
                .subscribe()
                .addTo(disposables)

            // Every shared refresh refetches the additional info, and switchMap drops an in-flight
            // fetch. Errors are shown and swallowed inside, so later refreshes still run.
            refreshRelay.toFlowable()
                .switchMap {
                    getDiscoverAdditionalInfo.fetch().toFlowable()
                        .doOnError { handleError(it) }
                        .onErrorResumeNext(Flowable.empty())
                }
                .subscribe({ discoverSharedViewModel.updateAdditionalInfo(it) }, { handleError(it) })
                .addTo(disposables)

            // A single fetch at construction, so the info is present before any refresh.
            getDiscoverAdditionalInfo.fetch()
                .subscribe({ discoverSharedViewModel.updateAdditionalInfo(it) }, { handleError(it) })
                .addTo(disposables)

            // Only true values from the auto-scroll relay count as ticks.
            val autoScrolls = welriViaSharedViewModel.autoScrollRelay.toFlowable().filter { it }
            val store = welriViaStore
            // Seeds the page key with 0 when absent, because the selector below casts the stored
            // value to Int. A missing key would fail that cast. It also requires the store's state
            // to already hold a map.
            if (store.state.value!!["welriViaSelectedPage"] == null) {
                store.put("welriViaSelectedPage", initialOffset)
            }
            // Emits the stored page whenever it changes.
            val currentPage = store.state
                .switchMap(ViewStateStore.ValueSelector { state: Map<String, Any?> ->
                    state["welriViaSelectedPage"] as Int
                })
                .distinctUntilChanged()
            // Each auto-scroll tick writes the latest page plus one, so page 2 becomes 3. No
            // wrap-around is applied here.
            autoScrolls.withLatest(currentPage)
                .subscribe { page -> welriViaStore.put("welriViaSelectedPage", page + 1) }
                .addTo(disposables)
        }

        /**
         * Maps one entry to its UI item, where index is the entry's position in the current list.
         * Index is compared with the playing position, menu page or auto-play positions to decide
         * which item is active. Every entry type gets its own callbacks for navigation and
         * "viewId.<id>" logging.
         */
        private fun createItem(index: Int, entry: DiscoverEntry, address: String): Any {
            val isPlaying = playingPositionRelay
            return when (entry) {
                is VideoTopBannerEntry -> {
                    // Writes this banner's viewId into the shared view model each time items are
                    // built.
                    welriViaSharedViewModel.viewId = entry.viewId
                    VideoTopBannerItem(
                        welriViaStore,
                        entry.banners,
                        welriViaSharedViewModel,
                        autoPlayOnData,
                        isPlaying.toFlowable().map { it == index },
                        { scheme: String ->
                            trackEvent("viewId.${entry.viewId}", "banner", null)
                            selneNo.handleUriString(scheme)
                        }
                    )
                }
                is StoryEntry -> {
                    // A story plays only when auto-play is on and the playing position equals this
                    // index. For example, with auto-play on, playing position 3 and index 3, it
                    // plays.
                    val playing = Flowables.combineLatest(
                        autoPlayOnData.observe(),
                        isPlaying.toFlowable().map { it == index }
                    ) { autoPlay, focused -> autoPlay && focused }
                    StoryItem(
                        lifecycleHandle,
                        disposables,
                        playing,
                        entry,
                        welriViaStore,
                        { contentKey: ContentKeyWithCover -> navigator.openContentPlayer(contentKey) },
                        { contentId: String -> openLiveContent(contentId) },
                        { position: Int ->
                            trackImpression("viewId.${entry.viewId}", "content", LogExtra(position = position))
                        }
                    )
                }
                is BannerEntry -> BannerListItem(
                    entry.banners,
                    entry.autoScroll,
                    { position: Int ->
                        trackEvent("viewId.${entry.viewId}", "banner", LogExtra(position = position))
                    },
                    { scheme: String -> selneNo.handleUriString(scheme) },
                    { position: Int ->
                        trackImpression("viewId.${entry.viewId}", "banner", LogExtra(position = position))
                    }
                )
                is ContentCardEntry -> {
                    // Content cards use the auto-play positions list instead. With positions [1,
                    // 4], indexes 1 and 4 play when auto-play is on.
                    val playing = Flowables.combineLatest(
                        autoPlayOnData.observe(),
                        autoPlayPositions.map { it.contains(index) }
                    ) { autoPlay, focused -> autoPlay && focused }
                    val viewModel = ContentCardSection(
                        getApp(),
                        lifecycleHandle,
                        playing,
                        disposables,
                        entry.data,
                        entry.title,
                        ThrottledCallback { contentKey: ContentKeyWithCover ->
                            navigator.openContent(contentKey, entry.viewId, entry.type)
                        },
                        ThrottledCallback { contentKey: ContentKeyWithCover ->
                            navigator.openContentPlayer(contentKey)
                        },
                        ThrottledBiCallback { userId: String, tab: UserPageTabType ->
                            navigator.openUserPage(userId, tab)
                        }
                    ).viewModel
                    ContentCardItem(viewModel, entry.viewId)
                }
                is ProductSectionEntry -> {
                    // Product sections follow the exact playing-position rule, like stories.
                    val playing = Flowables.combineLatest(
                        autoPlayOnData.observe(),
                        isPlaying.toFlowable().map { it == index }
                    ) { autoPlay, focused -> autoPlay && focused }
                    ProductSectionItem(
                        lifecycleHandle,
                        stateStore.child(entry.viewId),
                        playing,
                        entry,
                        ThrottledCallback { contentKey: ContentKeyWithCover ->
                            navigator.openContentPlayer(contentKey)
                        },
                        { position: Int ->
                            trackEvent("viewId.${entry.viewId}", "content", LogExtra(position = position))
                        },
                        { position: Int ->
                            trackImpression("viewId.${entry.viewId}", "content", LogExtra(position = position))
                        }
                    )
                }
                is NoticeEntry -> NoticeItem(entry, { scheme: String -> selneNo.handleUriString(scheme) })
                is NearbyMapEntry -> NearbyMapItem(entry, address, { navigator.openMap() })
                is RankingEntry -> RankingItem(
                    entry,
                    stateStore.child(entry.viewId),
                    ThrottledCallback { bandId: Int -> navigator.openBand(bandId) },
                    { navigator.openRankingList() }
                )
                is RecommendEntry -> {
                    // True while the recommend filter is Idle, repeated only on change. The item
                    // writes its new filter states back into filterStateSubject.
                    val filterStates = filterStateSubject.map { it is FilterState.Idle }.distinctUntilChanged()
                    val playing = Flowables.combineLatest(
                        autoPlayOnData.observe(),
                        autoPlayPositions.map { it.contains(index) }
                    ) { autoPlay, focused -> autoPlay && focused }
                    RecommendItem(
                        getApp(),
                        filterStates,
                        entry,
                        { state: FilterState -> filterStateSubject.onNext(state) },
                        playing,
                        ThrottledCallback { contentKey: ContentKeyWithCover ->
                            navigator.openContentPlayer(contentKey)
                        },
                        ThrottledTriCallback { rank: Int, indexTitle: String, title: String ->
                            navigator.openRankingDetail(rank, indexTitle, title, false)
                        },
                        ThrottledCallback { bandId: Int -> navigator.openBand(bandId) },
                        { position: Int -> onCategoryScrolled(position) },
                        ThrottledQuadCallback { rank: Int, indexTitle: String, title: String, nowPlaying: Boolean ->
                            navigator.openRankingDetail(rank, indexTitle, title, nowPlaying)
                        }
                    )
                }
                is CategoryEntry -> {
                    // Category item callbacks route to onCategoryShown, onCategoryClick and
                    // onMoreClick, and scroll positions go straight into categoryScrollRelay.
                    val categoryIds = discoverSharedViewModel.categoryIdSubject.hide().toFlowable()
                    CategorySectionItem(
                        categoryIds,
                        categoryScrollFlowable,
                        { position: Int, categoryId: Long -> onCategoryShown(position, categoryId) },
                        categoryScrollRelay::accept,
                        { position: Int, categoryId: Long -> onCategoryClick(position, categoryId) },
                        { onMoreClick() },
                        entry
                    )
                }
                is LiveContentEntry -> {
                    // Gives the user name when logged in and an empty string otherwise. It needs
                    // both sources to have emitted.
                    val userState = Flowables.combineLatest(
                        isLoggedIn.observe(),
                        getAuthUserName.observe()
                    ) { loggedIn, userName -> if (loggedIn) userName else "" }
                    val viewModel = LiveContentSection(
                        getApp(),
                        lifecycleHandle,
                        autoPlayOnData.observe(),
                        disposables,
                        entry.data,
                        entry.title,
                        entry.subtitle,
                        parseMessage,
                        getAuthUserId,
                        userState,
                        ThrottledCallback { contentKey: ContentKeyWithCover ->
                            navigator.openContentPlayer(contentKey)
                        },
                        ThrottledBiCallback { userId: String, tab: UserPageTabType ->
                            navigator.openUserPage(userId, tab)
                        },
                        ThrottledBiCallback { contentKey: ContentKeyWithCover, tag: String? ->
                            navigator.openContent(contentKey, tag, entry.type)
                        },
                        ThrottledBiCallback { scheme: String, referrer: Referrer ->
                            navigator.openScheme(scheme, referrer)
                        }
                    ).viewModel
                    LiveContentItem(viewModel, entry.viewId)
                }
                is HotLiveEntry -> {
                    // The title comes from string resources, and click and impression logging go
                    // straight to gripLogger.
                    val title = getApp().getString(R.string.homeHotLive)
                    val logger = gripLogger
                    HotLiveItem(savedStateHandle, title, entry, logger::click, logger::impression)
                }
                is MenuEntry -> {
                    // The menu is current when the page pushed into menuPageRelay equals this
                    // index.
                    val currentMenu = menuPageRelay.map { it == index }.toFlowable()
                    MenuItem(
                        getApp(),
                        lifecycleHandle,
                        savedStateHandle,
                        currentMenu,
                        entry,
                        selneNo,
                        gripLogger,
                        { menuIndex: Int, position: Int -> trackMenuClick(entry.viewId, menuIndex, position) }
                    )
                }
                is PromotionEntry -> PromotionItem(
                    getApp(),
                    stateStore,
                    entry,
                    { position: Int ->
                        trackImpression("viewId.${entry.viewId}", "banner", LogExtra(position = position))
                    },
                    { scheme: String -> selneNo.handleUriString(scheme) },
                    { contentKey: ContentKeyWithCover -> navigator.openContentPlayer(contentKey) },
                    { position: Int ->
                        trackEvent("viewId.${entry.viewId}", "banner", LogExtra(position = position))
                    },
                    { trackEvent("viewId.${entry.viewId}", "more", null) },
                    { navigator.openRecommend() }
                )
                is CollectionEntry -> {
                    val playing = Flowables.combineLatest(
                        autoPlayOnData.observe(),
                        autoPlayPositions.map { it.contains(index) }
                    ) { autoPlay, focused -> autoPlay && focused }
                    CollectionItem(
                        getApp(),
                        lifecycleHandle,
                        playing,
                        stateStore,
                        entry,
                        { contentKey: ContentKeyWithCover ->
                            navigator.openContent(contentKey, entry.viewId, entry.type)
                        },
                        { userId: String, tab: UserPageTabType -> navigator.openUserPage(userId, tab) },
                        { scheme: String, referrer: Referrer -> navigator.openScheme(scheme, referrer) },
                        { categoryId: Long -> navigator.openCategory(categoryId) },
                        { contentId: String -> openLiveContent(contentId) }
                    )
                }
                is ShortsEntry -> ShortsItem(entry, {
                    // The click is logged with this entry's list index before navigating.
                    trackEvent("viewId.${entry.viewId}", "shorts", LogExtra(position = index))
                    navigator.openShorts()
                })
            }
        }

        /**
         * Logs the error with a fixed tag, then shows the message converted by
         * errorMessageConverter through commonBrabeLia.
         */
        private fun handleError(e: Throwable) {
            Timber.tag("ExperimentDiscoverViewModel").e(e)
            commonBrabeLia.show(errorMessageConverter.getErrorMessage(e))
        }

        /**
         * Resolves the live id for a content id, then opens the live screen with it. A lookup
         * error goes to handleError instead.
         */
        private fun openLiveContent(contentId: String) {
            getLiveId.execute(contentId)
                .flatMapCompletable { liveId -> Completable.fromAction { navigator.openLive(liveId) } }
                .subscribe({}, { handleError(it) })
                .addTo(disposables)
        }

        /**
         * Despite its name, this logs an impression. The key joins MenuButtonItem's class name
         * with "index id", so index 2 and id 5 give "<class>2 5". It logs only while that key is
         * marked true in viewIdSet, then clears it.
         */
        fun trackMenuClick(posId: String, index: Int, id: Int) {
            val cacheKey = buildViewId(MenuButtonItem::class.java, "$index $id")
            if (viewIdSet[cacheKey] == true) {
                viewIdSet[cacheKey] = false
                trackImpression("viewId.$posId", "menu", LogExtra(position = id, menuSeq = "home_menu_seq:$index"))
            }
        }

        /**
         * Joins the class name and posId with no separator.
         */
        private fun buildViewId(type: Class<*>, posId: String): String {
            return type.name + posId
        }

        override fun isEmpty(): LiveData<Boolean> = emptyLiveData

        /**
         * Selects the category on the shared view model, then logs the click under selectedPage if
         * it is known.
         */
        override fun onCategoryClick(position: Int, categoryId: Long) {
            discoverSharedViewModel.selectCategory(categoryId)
            val viewId = selectedPage
            if (viewId != null) {
                trackEvent(viewId, "category", LogExtra(position = position, categoryId = categoryId))
            }
        }

        /**
         * Logs only when selectedPage is known; repeats are filtered by trackCategoryImpression.
         */
        override fun onCategoryShown(position: Int, categoryId: Long) {
            val viewId = selectedPage
            if (viewId != null) {
                trackCategoryImpression(position, viewId, categoryId)
            }
        }

        /**
         * categoryScroll shows this value on the next categoryState change.
         */
        override fun onCategoryScrolled(position: Int) {
            categoryScrollRelay.accept(position)
        }

        override fun activityClicks(): Relay<Unit> = activityClickRelay

        /**
         * Fires unusedSubject every time, and logs "more" only when selectedPage is known.
         */
        override fun onMoreClick() {
            unusedSubject.call()
            val viewId = selectedPage
            if (viewId != null) {
                trackEvent(viewId, "more", null)
            }
        }

        override fun categories(): LiveData<List<Any>> = categoriesLiveData

        override fun menuPage(): Relay<Int> = menuPageRelay

        override fun floatingBannerVisible(): LiveData<Boolean> = floatingBannerVisibleLiveData

        override fun floatingBannerClicks(): Relay<Unit> = floatingBannerClickRelay

        override fun textBannerMessage(): LiveData<String> = textBannerMessageLiveData

        override fun toolbarHeights(): Relay<Int> = toolbarHeightRelay

        override fun scrollToTop(): LiveEvent = scrollToTopEvent

        override fun floatingBannerImageUrl(): LiveData<String> = floatingBannerImageLiveData

        override fun cartClicks(): Relay<Unit> = cartClickRelay

        override fun textBannerClicks(): Relay<Unit> = textBannerClickRelay

        override fun categoryTabVisible(): LiveData<Boolean> = categoryTabVisibleLiveData

        override fun selectedCategoryPosition(): LiveData<Int> = selectedCategoryPositionLiveData

        override fun items(): LiveData<List<Any>> = itemsLiveData

        override fun categoryScroll(): LiveData<Int> = categoryScrollLiveData

        override fun textBannerCloseClicks(): Relay<Unit> = textBannerCloseRelay

        override fun focusedPositions(): Relay<List<Int>> = focusedPositionsRelay

        override fun cartCount(): LiveData<Int> = cartCountLiveData

        override fun categoryState(): LiveData<Int> = categoryStateLiveData

        override fun notificationBadge(): LiveData<Int> = notificationBadgeLiveData

        override fun isScrolled(): LiveData<Boolean> = scrollStateLiveData

        override fun textBannerColor(): LiveData<String> = textBannerColorLiveData

        override fun scrollOffsets(): Relay<Int> = scrollOffsetRelay

        override fun refreshCompleted(): SingleLiveEvent<Unit> = refreshCompleteEvent

        override fun refreshRequests(): Relay<Unit> = refreshRelay

        override fun textBannerVisible(): LiveData<Boolean> = textBannerVisibleLiveData

        override fun retryClicks(): Relay<Unit> = retryRelay

        override fun floatingBannerCloseClicks(): Relay<Unit> = floatingBannerCloseRelay

        override fun productCategoryIndex(): LiveData<Int> = productCategoryIndexLiveData

        /**
         * Every click log is sent under screen "home" with the given layer and tag.
         */
        fun trackEvent(layer: String, tag: String, data: LogExtra?) {
            gripLogger.click(LogEvent("home", layer, tag, data))
        }

        override fun textBannerIcon(): LiveData<String> = textBannerIconLiveData

        /**
         * Every impression log is sent under screen "home" with the given layer and tag.
         */
        fun trackImpression(layer: String, tag: String, data: LogExtra?) {
            gripLogger.impression(LogEvent("home", layer, tag, data))
        }

        /**
         * Feeds headerOffsets, which the category tab visibility and categoryState depend on.
         */
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            appBarOffsetRelay.accept(verticalOffset)
        }

        /**
         * The key adds categoryId and position as numbers before turning them into text. Category
         * 10 at position 2 gives "<class>12". It logs only while that key is marked true in
         * viewIdSet, then clears it.
         */
        fun trackCategoryImpression(position: Int, viewId: String, categoryId: Long) {
            val cacheKey = buildViewId(CategorySectionItem::class.java, (categoryId + position).toString())
            if (viewIdSet[cacheKey] == true) {
                viewIdSet[cacheKey] = false
                trackImpression(viewId, "category", LogExtra(position = position, categoryId = categoryId))
            }
        }

        override fun categoryLayout(): Relay<Int> = categoryLayoutRelay

        override fun appBarOffset(): LiveData<Int> = appBarOffsetLiveData

        override fun searchClicks(): Relay<Unit> = searchClickRelay

        /**
         * The playing position drives impression logging and item playback focus, and releases
         * held scroll-to-top signals.
         */
        override fun playingPosition(): Relay<Int> = playingPositionRelay

        override fun scrollToCategory(): LiveEvent = scrollToCategoryEvent
    }
}
