/*
 * Runs the main screen's bottom tab bar: it builds five tabs, keeps the selected one in
 * SavedStateHandle under "currentTab", and turns tab clicks and outside switch requests into tab
 * selections. Clicks arrive on tabClicks and switch requests on the controller's switchTabFlow,
 * and both end in selectTab. selectTab writes the saved state, which currentTabId reads back as an
 * index into tabs. Switch requests also pass their extra data on to the store, my-page, discover
 * and feed shared view models. Login changes, banner checks and badge flags run as Rx
 * subscriptions held in disposables, while the flow collectors run in viewModelScope.
 */
package show.grip.presentation.main

import android.app.Application
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.feed.ui.tab.fragment.FeedTabFragment
import co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import livedata.SingleLiveEvent as LiveEvent
import extensions.call
import extensions.observeSavedState
import extensions.putValue
import extensions.setIfChanged
import app.common2.toLiveData
import app.common2.asLiveDataStream
import util.toLiveEvent
import app.feed.actions.FeedActions as Feed
import app.domain.entry.FeedViewMode as FeedSection
import app.domain.entry.ResourceIds2 as FeedTabType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.parcelize.Parcelize
import app.analytics2.GripLogger
import app.main.nav.MainTabKeyMapper as BottomNavigationListener
import show.grip.domain.model.MainTabType
import show.grip.domain.model.SwitchMainTabParam
import show.grip.presentation.contentplay.live.view.navigator.LiveNavigatorViewModel
import show.grip.presentation.main.discover.DiscoverSharedViewModel
import show.grip.presentation.main.discover.experiment.DiscoverFragment
import show.grip.presentation.main.mypage.MyPageFragment
import show.grip.presentation.main.mypage.MyPageTabControllerViewModel
import show.grip.presentation.main.store.StoreFragment
import show.grip.presentation.main.store.StoreTabControllerViewModel
import show.grip.presentation.mainnav.MainNavSharedViewModel
import app.ui.contract.ExportContract
import adapter.BindingModelListAdapter
import app.ui.tabs.MyPageTabItem
import app.ui.tabs.TabItem as RowTab
import profile.log.ScrollToTopJob
import timber.log.Timber
import app.usecase.UserInfoFlowUseCase as GetAuthUser
import app.usecase.MainTabBadgeUseCase as HasNewMainTabBadge
import app.usecase.BannerUseCase as HasUsableBottomBanner
import usecase.IsLoggedIn
import app.usecase.LoginUseCase4 as SaveInviteCode
import app.usecase.NoticeReader as SetLatestShoppingTabViewAt
import usecase.stream as execute

/**
 * Every collaborator comes in through the constructor, including the sibling shared view models
 * that switchTab forwards data to.
 */
class MainTabViewModel(
    application: Application,
    val isLoggedIn: IsLoggedIn,
    val getAuthUser: GetAuthUser,
    val hasNewMainTabBadge: HasNewMainTabBadge,
    val hasUsableBottomBanner: HasUsableBottomBanner,
    val saveInviteCode: SaveInviteCode,
    val gripLogger: GripLogger,
    val setLatestShoppingTabViewAt: SetLatestShoppingTabViewAt,
    val feed: Feed,
    val navigator: MainTabNavigator,
    mainNavSharedViewModel: MainNavSharedViewModel,
    val mainTabControllerViewModel: MainTabControllerViewModel,
    val myPageTabControllerViewModel: MyPageTabControllerViewModel,
    val storeTabControllerViewModel: StoreTabControllerViewModel,
    val discoverSharedViewModel: DiscoverSharedViewModel,
    val feedTabSharedViewModel: FeedTabSharedViewModel,
    val profileSharedViewModel: ProfileSharedViewModel,
    val liveNavigatorViewModel: LiveNavigatorViewModel,
    val savedStateHandle: SavedStateHandle,
) : BaseViewModel(application) {
    /**
     * One-shot signals for the view: a sign-in request with a blank invite code, a sign-in request
     * carrying a non-blank invite code, and a usable bottom banner found after login.
     */
    val signInRequiredEvent = LiveEvent<Any?>()
    val inviteCodeEvent = LiveEvent<String>()
    val pendingEvent = LiveEvent<Any>()
    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails or suspends. Rapid GALNOTO taps
     * collapse into the latest pending signal.
     */
    val tabEvents: MutableSharedFlow<Unit> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * firstOrError takes only the first initial parameter, and an empty stream ends in the error
     * handler, which logs under the tag. An absent Optional is filtered out, so only a present
     * parameter reaches the controller.
     */
    init {
        mainNavSharedViewModel.initialSwitchMainTabParam.firstOrError()
            .filter { it.isPresent }
            .subscribe(
                { switchMainTabParam -> mainTabControllerViewModel.emitSwitchMainTab(switchMainTabParam.get()) },
                Timber.tag("MainTabViewModel")::e,
            )
            .addTo(disposables)
    }

    /**
     * Property initializers and init blocks run in declaration order, so the init above emits its
     * switch request before this model's init starts collecting switchTabFlow.
     */
    val bindingModel = MainTabBindingModel()

    val bindingModelAlias: MainTabBindingModel = bindingModel

    /**
     * Inner, so it can use the outer view model's use cases, disposables and viewModelScope. Its
     * init wires every stream, and the ExportContract members are what the view binds to.
     */
    inner class MainTabBindingModel : ExportContract {
        /**
         * currentTabId maps a tab to its position in this set, while tabPosition and tabClicks use
         * MainTabType.ordinal. The two agree only while the set keeps the enum's declaration
         * order.
         */
        val tabs: Set<TabItem>
        val tabState: SavedStateHolder
        val tabSwitchingSubject: BehaviorRelay<Boolean>
        override val currentTabFlow: LiveData<List<BindingModelListAdapter.BindingModel<Any>>>
        override val bottomNavigation: BottomNavigationListener
        override val tabClicks: PublishRelay<Int>
        override val tabVisibility: MutableLiveData<Map<Int, Boolean>>
        override val tabPosition: LiveEvent<Int>
        override val currentTabId: LiveData<Int>
        override val tabTypes: MutableLiveData<List<FragmentInfo>>
        override val scrollToTopEvent: LiveData<Unit>
        override val bottomNavVisible: LiveData<Boolean>

        init {
            // blockingFirst on this stream, further down, waits for the first auth user during
            // construction. The MyPage tab's "userId" argument is taken from that one emission.
            val authUser = getAuthUser.execute()
            // setOf keeps insertion order, which the index lookups depend on. GALNOTO's entry uses
            // the plain Fragment class, and selectTab never stores it as current.
            tabs = setOf(
                TabItem(
                    MainTabType.DISCOVER,
                    FragmentInfo(1L, "Discover", DiscoverFragment::class.java),
                ),
                TabItem(
                    MainTabType.STORE,
                    FragmentInfo(2L, "Store", StoreFragment::class.java),
                ),
                TabItem(
                    MainTabType.GALNOTO,
                    FragmentInfo(3L, "GalnoTo", Fragment::class.java),
                ),
                TabItem(
                    MainTabType.FEED,
                    FragmentInfo(4L, "Feed", FeedTabFragment::class.java),
                ),
                TabItem(
                    MainTabType.MY_PAGE,
                    FragmentInfo(
                        5L,
                        "MyPage",
                        MyPageFragment::class.java,
                        bundleOf("userId" to authUser.blockingFirst().userId),
                    ),
                ),
            )
            // Seeds "currentTab" with the first tab, DISCOVER, through SavedStateHolder's init.
            tabState = SavedStateHolder(savedStateHandle, tabs.first())
            // Starts true. Selecting STORE later sets it to false, and every other stored tab sets
            // it back to true, all surfacing through bottomNavVisible.
            tabSwitchingSubject = BehaviorRelay.createDefault(true)
            // The row's tabs (title and icon) for each auth user emission, in MainTabType order; an
            // influencer's my-page tab shows the profile image.
            currentTabFlow = authUser.map { user ->
                listOf(
                    RowTab(MainTabType.DISCOVER.ordinal, 2132018533, 2131232416),
                    RowTab(MainTabType.STORE.ordinal, 2132018538, 2131232419),
                    RowTab(MainTabType.GALNOTO.ordinal, 2132018083, 2131232414),
                    RowTab(MainTabType.FEED.ordinal, 2132018532, 2131232415),
                    if (user.userType.isInfluencer) MyPageTabItem(user.profileUrl ?: "") else RowTab(MainTabType.MY_PAGE.ordinal, 2132018536, 2131232417),
                )
            }.toLiveData()
            bottomNavigation = BottomNavigationListener(this, this@MainTabViewModel)
            tabClicks = PublishRelay.create()
            // Starts empty. The badge subscription below replaces the whole map with MY_PAGE and
            // STORE entries keyed by ordinal.
            tabVisibility = MutableLiveData<Map<Int, Boolean>>(linkedMapOf())
            tabPosition = LiveEvent()
            // Emits the saved tab's position in tabs. For example, selecting FEED stores its
            // TabItem and emits 3, and selecting FEED again writes an equal item that
            // distinctUntilChanged drops.
            currentTabId = observeSavedState<TabItem>("currentTab", savedStateHandle)
                .map { tabItem -> tabs.indexOf(tabItem) }
                .distinctUntilChanged()
                .toLiveData()
            // Fragment info for each tab, in the same order as tabs, so page positions line up
            // with currentTabId.
            tabTypes = tabs.map { it.fragmentInfo }.let { tabTypes -> MutableLiveData(tabTypes) }
            // Fires on every click on the tab already shown (the tab row sends a reselect as its index).
            scrollToTopEvent = tabClicks
                .map { Unit }
                .toLiveEvent()
            bottomNavVisible = tabSwitchingSubject.asLiveDataStream()

            // Pairs each login state with the one before it.
            Flowable.zip(
                isLoggedIn.observe(Unit),
                isLoggedIn.observe(Unit).skip(1),
                BiFunction { previous: Boolean, current: Boolean -> previous to current },
            )
                .filter { (previous, current) -> previous != current }
                .subscribe { navigator.navigateBack() }
                .addTo(disposables)

            // Works only on logged-in emissions. switchMap drops the banner check of an earlier
            // login emission, and each true result fires pendingEvent once.
            isLoggedIn.execute()
                .filter { loggedIn -> loggedIn }
                .switchMap { hasUsableBottomBanner.execute() }
                .subscribe { hasBanner -> if (hasBanner) pendingEvent.call() }
                .addTo(disposables)

            // combineLatest waits until both badge streams have emitted, then posts both flags on
            // every later change. postValue works from any thread.
            Flowables.combineLatest(
                hasNewMainTabBadge.execute(MainTabType.MY_PAGE),
                hasNewMainTabBadge.execute(MainTabType.STORE),
            )
                .subscribe { (hasMyPageBadge, hasStoreBadge) ->
                    tabVisibility.postValue(
                        mapOf(
                            MainTabType.MY_PAGE.ordinal to hasMyPageBadge,
                            MainTabType.STORE.ordinal to hasStoreBadge,
                        ),
                    )
                }
                .addTo(disposables)

            // Each external switch request runs switchTab for as long as viewModelScope lives.
            mainTabControllerViewModel.switchTabFlow.asSharedFlow()
                .onEach(::switchTab)
                .launchIn(viewModelScope)

            // The index is matched against MainTabType.ordinal. first throws
            // NoSuchElementException if no tab has that ordinal, which ends this collector.
            tabClicks.asFlow()
                .onEach { index -> onBottomNavigationTabClicked(tabs.first { it.mainTabType.ordinal == index }) }
                // A reselected MY_PAGE scrolls the profile to the top, in the profile view model's scope.
                .onEach { index -> if (index == MainTabType.MY_PAGE.ordinal) profileSharedViewModel.viewModelScope.launch { ScrollToTopJob(profileSharedViewModel).invoke() } }
                .launchIn(viewModelScope)
        }

        /**
         * Returns true when the tab was stored as current. It returns false for GALNOTO, which
         * only signals tabEvents.
         */
        fun selectTab(tabItem: TabItem): Boolean {
            when (tabItem.mainTabType) {
                MainTabType.STORE -> {
                    // Records the store view time. The completable's result is ignored, and its
                    // subscription is kept in disposables.
                    tabState.selectTab(tabItem)
                    setLatestShoppingTabViewAt.execute(System.currentTimeMillis())
                        .subscribe()
                        .addTo(disposables)
                    // The store is the only tab that sets bottomNavVisible to false.
                    tabSwitchingSubject.accept(false)

                    return true
                }

                MainTabType.MY_PAGE, MainTabType.FEED -> {
                    tabState.selectTab(tabItem)
                    tabSwitchingSubject.accept(true)

                    return true
                }

                // Same steps as MY_PAGE and FEED, kept as a separate branch.
                MainTabType.DISCOVER -> {
                    tabState.selectTab(tabItem)
                    tabSwitchingSubject.accept(true)

                    return true
                }

                MainTabType.GALNOTO -> {
                    // Leaves "currentTab" unchanged, so currentTabId keeps pointing at the tab
                    // shown before.
                    tabEvents.tryEmit(Unit)

                    return false
                }
            }
        }

        /**
         * Selects the requested tab, dismisses the live navigator, posts the tab's ordinal to
         * tabPosition, then forwards the parameter's extra data by subtype. checkNotNull throws
         * IllegalStateException if no tab has the requested type.
         */
        private fun switchTab(param: SwitchMainTabParam<*>) {
            val tabItem = checkNotNull(tabs.firstOrNull { it.mainTabType == param.type })
            selectTab(tabItem)
            val position = tabItem.mainTabType.ordinal
            liveNavigatorViewModel.dismiss()
            // Posted for every type, GALNOTO included, although selectTab stored nothing for it.
            tabPosition.postValue(position)

            when (param) {
                is SwitchMainTabParam.Store -> {
                    val url = param.url
                    // A null url leaves the store page as it is.
                    if (url != null) {
                        storeTabControllerViewModel.loadUrl(url)
                    }
                }

                is SwitchMainTabParam.MyPage -> {
                    val switchMyPageTabParam = param.switchMyPageTabParam
                    // Without a nested my-page parameter, only the main tab changes.
                    if (switchMyPageTabParam != null) {
                        myPageTabControllerViewModel.switchTabRequests.accept(switchMyPageTabParam)
                    }
                }

                is SwitchMainTabParam.Discover -> {
                    // goToAllLive and the sign-in check are independent, so one request can
                    // trigger both.
                    if (param.goToAllLive) {
                        discoverSharedViewModel.goToAllLive()
                    }

                    if (param.isSignInRequired) {
                        val inviteCode = param.inviteCode
                        // isBlank treats an empty or whitespace-only code as missing. For example,
                        // "  " fires signInRequiredEvent, while any code with visible characters
                        // goes to inviteCodeEvent.
                        if (inviteCode.isBlank()) {
                            signInRequiredEvent.call()
                        } else {
                            inviteCodeEvent.postValue(inviteCode)
                        }
                    }

                    // Saved on every Discover request, whether or not sign-in is required and even
                    // when the code is blank.
                    saveInviteCode.execute(param.inviteCode)
                        .subscribe()
                        .addTo(disposables)
                }

                is SwitchMainTabParam.Feed -> {
                    val tab = param.tab
                    // The sub-tab is selected before the type-specific step below runs.
                    if (tab != null) {
                        feedTabSharedViewModel.selectTab(tab)

                        // Branches follow the declaration order of FeedTabType.
                        when (FeedTabType.from(tab).ordinal) {
                            // The first FeedTabType constant applies the tag and index from the
                            // parameter, which may be null.
                            0 -> {
                                feedTabSharedViewModel.selectTagSeq(param.tagSeq)
                                feedTabSharedViewModel.selectIndex(param.index)
                            }

                            // The second constant passes the view mode, with null turned into an
                            // empty string, to setFollowingTabViewMode in a coroutine in
                            // viewModelScope. Any other ordinal does nothing more.
                            1 -> {
                                val viewMode = param.viewMode ?: ""
                                viewModelScope.launch {
                                    setFollowingTabViewMode(this@MainTabViewModel, viewMode)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Only a stored FEED selection triggers loadFeedTab, and it does so on every click.
         * GALNOTO returns false and skips it.
         */
        private fun onBottomNavigationTabClicked(tabItem: TabItem) {
            if (selectTab(tabItem) && tabItem.mainTabType == MainTabType.FEED) {
                viewModelScope.launch { loadFeedTab() }
            }
        }
    }

    /**
     * Run on every FEED selection: falls back to the feed section when none has been chosen yet.
     */
    suspend fun loadFeedTab() {
        // firstOrNull gives null both when the flow is empty and when its first value is null, and
        // either case stores FEED.
        if (feed.getFollowingViewMode().firstOrNull() == null) {
            feed.setFollowingViewMode(FeedSection.FEED)
        }
    }

    /**
     * The seed and later selections both use "currentTab", the key currentTabId observes. TabItem
     * is Parcelable so it can be kept in SavedStateHandle.
     */
    class SavedStateHolder(val savedStateHandle: SavedStateHandle, initialTabItem: TabItem) {
        init {
            savedStateHandle.setIfChanged("currentTab", initialTabItem)
        }

        fun selectTab(tabItem: TabItem) {
            savedStateHandle.putValue("currentTab", tabItem)
        }
    }

    /**
     * navigateBack is called each time the login state flips, in either direction.
     */
    interface MainTabNavigator {
        fun navigateToSignIn()

        fun navigateBack()
    }

    /**
     * tabs.indexOf finds a TabItem restored from saved state through data-class equality, which
     * also depends on fragmentInfo's own equals.
     */
    @Parcelize
    data class TabItem constructor(
        val mainTabType: MainTabType,
        val fragmentInfo: FragmentInfo,
    ) : Parcelable

    /**
     * A single-method interface, so a lambda can implement it. It takes the navigator, the shared
     * view models and the SavedStateHandle that the constructor needs.
     */
    fun interface Factory {
        fun create(
            navigator: MainTabNavigatorViewModel,
            mainNavSharedViewModel: MainNavSharedViewModel,
            mainTabControllerViewModel: MainTabControllerViewModel,
            myPageTabControllerViewModel: MyPageTabControllerViewModel,
            storeTabControllerViewModel: StoreTabControllerViewModel,
            discoverSharedViewModel: DiscoverSharedViewModel,
            feedTabSharedViewModel: FeedTabSharedViewModel,
            profileSharedViewModel: ProfileSharedViewModel,
            liveNavigatorViewModel: LiveNavigatorViewModel,
            savedStateHandle: SavedStateHandle,
        ): MainTabViewModel
    }
}
