package show.grip.presentation.main

import Vy.P_2
import adapters.CardListLiveHandler
import adapters.CardListShortsHandler
import adapters.FlowableAdapters
import actions.StoreShortsHandler
import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.Observer as W_2
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.viewmodel2.SavedStateViewModelFactoryProducer
import banners.MainTabBackNavigationHandler
import banners.MyContentsEditHandler
import banners.MyContentsShareHandler
import bridges.TabActionHandler
import cards.DiscoverProductHandler
import clicks.MainTabNavigationHandler
import clicks.MyPageNoticeHandler
import clicks.MyPageProfileHandler
import clicks.MyShoppingWishHandler
import co.dalleno.booster.ui.history.viewmodel.RaldaNixSharedViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.tab.viewmodel.FeedTabNavigatorViewModel
import co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel
import commands.MyShoppingPointHandler
import comments.DiscoverWebHandler
import app.booster.repository.ErrorConsumer
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TabHostBinding
import events.CardListWebHandler
import events.DiscoverLiveHandler
import events.MainTabWebHandler
import events.PagingItemRenderer
import events.ReviewContentHandler
import events.StoreWebNavigationHandler
import events.WebFlowCloseHandler
import events.WebFlowOpenHandler
import factories.DispatchLambda
import forms.MyShoppingEventHandler
import frames.MyShoppingWebHandler
import galleries.ContentImageModelRenderer
import galleries.MyShoppingCouponHandler
import galleries.MyShoppingInquiryHandler
import galleries.StoreCouponHandler
import gates.TabEventHandler
import guards.MyHistoryContentHandler
import guides.DiscoverLoginHandler
import guides.StoreProductHandler
import handlers.DiscoverFeedHandler
import hosts.CardListContentHandler
import hosts.CardListUserPageHandler
import hosts.DiscoverContentHandler
import hosts.DiscoverSearchHandler
import hosts.FollowingUserHandler
import hosts.MyContentsContentHandler
import hosts.MyContentsUploadHandler
import hosts.MyPageCouponHandler
import hosts.ReviewSearchHandler
import hosts.StoreShareHandler
import hosts.TabStateHandler
import hosts.WebFlowShareHandler
import intents.DiscoverFollowHandler
import intents.DiscoverShareHandler
import intents.DiscoverStoryHandler
import intents.MyPageSettingHandler
import intents.MyShoppingCartHandler
import intents.MyShoppingOrderHandler
import intents.MyShoppingReviewHandler
import intents.ReviewWebHandler
import items.DiscoverProfileHandler
import items.DiscoverShortsHandler
import items.DiscoverStoreHandler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import journeys.MyContentsWebHandler
import journeys.MyPageOrderHandler
import journeys.MyPagePointHandler
import journeys.MyShoppingDeliveryHandler
import jz.a_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import links.MainTabDialogHandler
import timber.log.Timber as Logger
import app.callbacks5.ActionToUserPage
import maintab.BoosterHistoryEventCollector
import maintab.FeedTabEventCollector
import maintab.FeedTabNavigationCollector
import maintab.FeedTabWebCollector
import app.main.nav.MainTabFragmentArgs
import maintab.MyPageEventCollector
import maintab.TabEventCollector
import mappers.TabRequestFilter
import menus.CardListShareHandler
import menus.StoreLiveHandler
import menus.StoreProfileHandler
import models.ContentBinding
import app.model4.ContentImageModel
import navutil.backPressedDispatcherOwner
import app.common2.navigateSafely
import app.common2.safeNavigate
import app.main.navigation.ActionToGripWebFragment
import app.search.MyHistoryNavAction
import app.shorts.navigation.Destination
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import notices.MyPageWebHandler
import pager.ViewPagerAdapter
import permission.PushPermissionRequester
import permission.PushPermissionResult
import predicates.FunctionPredicate
import adapter.BindingModelListAdapter
import rxutil.asFlowable
import show.grip.domain.model.MainTabType
import show.grip.presentation.contentplay.live.view.navigator.LiveNavigatorViewModel
import show.grip.presentation.contents.my.MyContentsNavigatorViewModel
import show.grip.presentation.main.cards.CardListNavigatorViewModel
import show.grip.presentation.main.discover.DiscoverNavigatorViewModel
import show.grip.presentation.main.discover.DiscoverSharedViewModel
import show.grip.presentation.main.discover.DiscoverTabSharedViewModel
import show.grip.presentation.main.discover.following.FollowingNavigatorViewModel
import show.grip.presentation.main.mypage.MyPageNavigatorViewModel
import show.grip.presentation.main.mypage.MyPageTabControllerViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingNavigatorViewModel
import show.grip.presentation.main.review.ReviewNavigatorViewModel
import show.grip.presentation.main.store.StoreNavigatorViewModel
import show.grip.presentation.main.store.StoreTabControllerViewModel
import show.grip.presentation.mainnav.MainNavSharedViewModel
import show.grip.presentation.myhistory.MyHistoryNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import userpage.UserPageNavigation
import web.WebNavigation
import webnav.ActionToWebFragment

@AndroidEntryPoint
class MainTabNavDestFragment : Hilt_MainTabNavDestFragment<TabHostBinding>() {

    private val mainTabNavigatorViewModel by activityViewModels<MainTabNavigatorViewModel>()
    private val webFlowDialogNavigatorViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()
    private val reviewNavigatorViewModel by activityViewModels<ReviewNavigatorViewModel>()
    private val myPageNavigatorViewModel by activityViewModels<MyPageNavigatorViewModel>()
    private val myShoppingNavigatorViewModel by activityViewModels<MyShoppingNavigatorViewModel>()
    private val myHistoryNavigatorViewModel by activityViewModels<MyHistoryNavigatorViewModel>()
    private val myContentsNavigatorViewModel by activityViewModels<MyContentsNavigatorViewModel>()

    private val discoverNavigatorViewModel by activityViewModels<DiscoverNavigatorViewModel>()
    private val storeNavigatorViewModel by activityViewModels<StoreNavigatorViewModel>()
    private val cardListNavigatorViewModel by activityViewModels<CardListNavigatorViewModel>()

    private val mainTabControllerViewModel by activityViewModels<MainTabControllerViewModel>()
    private val myPageTabControllerViewModel by activityViewModels<MyPageTabControllerViewModel>()
    private val followingNavigatorViewModel by activityViewModels<FollowingNavigatorViewModel>()
    private val discoverTabSharedViewModel by activityViewModels<DiscoverTabSharedViewModel>()
    private val discoverSharedViewModel by activityViewModels<DiscoverSharedViewModel>()

    private val mainNavSharedViewModel by activityViewModels<MainNavSharedViewModel>()
    private val storeTabControllerViewModel by activityViewModels<StoreTabControllerViewModel>()

    private val raldaNixSharedViewModel by activityViewModels<RaldaNixSharedViewModel>()

    private val commonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val shortsUploadProgressViewModel by activityViewModels<ShortsUploadProgressViewModel>()
    private val zendeTecProgressViewModel by activityViewModels<ZendeTecProgressViewModel>()

    private val feedTabNavigatorViewModel by activityViewModels<FeedTabNavigatorViewModel>()
    private val feedTabSharedViewModel by activityViewModels<FeedTabSharedViewModel>()
    private val profileSharedViewModel by activityViewModels<ProfileSharedViewModel>()

    private val liveNavigatorViewModel by activityViewModels<LiveNavigatorViewModel>()

    @Inject
    lateinit var viewModelFactory: MainTabViewModel.Factory

    private val tabArgs by navArgs<MainTabFragmentArgs>()

    /**
     * The view model is fragment-scoped and built through a saved-state factory, so its
     * savedStateHandle (read in the back callback under "currentTab") survives process
     * re-creation. The navigator view models above are activity-scoped and shared across
     * fragments.
     */
    private val viewModel by viewModels<MainTabViewModel>(
        factoryProducer = SavedStateViewModelFactoryProducer(this, DispatchLambda(this, 19)),
    )

    // Back press selects the discover tab, or re-selects it when it is already current
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val navigator = viewModel.tabNavigator

            // This throws IllegalStateException if the navigator's tab list has no DISCOVER entry.
            // The callback assumes that tab is always registered.
            val discoverTab = checkNotNull(
                navigator.allTabTypes.firstOrNull { it.tabType == MainTabType.DISCOVER }
            )

            // The stored tab is compared with the discover entry from allTabTypes, so this relies
            // on TabItem equality. A mismatch of any kind switches tabs, and only an exact match
            // counts as a re-select.
            if (navigator.stateStore.savedStateHandle.get<MainTabViewModel.TabItem>("currentTab") != discoverTab) {
                // The index is posted before selectTab runs. postValue delivers on a later
                // main-thread pass, so observers of currentTabIndex see the change after this
                // handler returns, not in step with the selection.
                navigator.currentTabIndex.postValue(MainTabType.DISCOVER.ordinal)
                navigator.selectTab(discoverTab)
            } else {
                viewModel.discoverReselectEvent.call()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabHostBinding {
        val fragmentManager = childFragmentManager
        // The binding is inflated without attaching (false), leaving the framework to add the
        // returned root to the container.
        val binding = TabHostBinding.inflate(inflater, container, false).apply {
            with(vp) {
                // The pager adapter uses childFragmentManager, so page fragments are owned by this
                // fragment and are torn down with it.
                adapter = ViewPagerAdapter(fragmentManager)
            }

            with(rvTowerList) {
                // The list adapter renders only the two registered model classes, ContentBinding
                // and ContentImageModel. Items of any other class have no renderer here.
                adapter = BindingModelListAdapter().apply {
                    register(
                        ContentBinding::class.java,
                        PagingItemRenderer(3),
                    )
                    register(
                        ContentImageModel::class.java,
                        ContentImageModelRenderer(6),
                    )
                }
            }
        }

        binding.apply {
            // The lifecycle owner is set to the view's owner so data-bound observers stop when the
            // view is destroyed, even though the fragment itself may remain.
            this.lifecycleOwner = viewLifecycleOwner
            this.controller = viewModel.controller
        }

        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A RuntimeException from the superclass is logged under this tag and then rethrown
        // unchanged. Nothing is swallowed, and the sub-tab below is never pushed if creation
        // fails.
        try {
            super.onCreate(savedInstanceState)
        } catch (e: RuntimeException) {
            Logger.tag("MainTabNavDestFragment")
            Logger.e(e, "onCreate")
            throw e
        }

        // The navigation argument's sub-tab is pushed into the activity-scoped shared model on
        // every onCreate, including re-creation. An earlier value held by that shared model is
        // overwritten by the argument each time.
        discoverTabSharedViewModel.subTabPos.accept(tabArgs.subTabType)
    }

    override fun onPause() {
        super.onPause()
        // The callback is disabled while paused so a back press reaching a covering screen is not
        // taken over here. Together with onResume, it is active only between resume and pause, and
        // starts disabled (false in the constructor) until the first resume.
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // The callback is re-enabled on every resume. It was registered against
        // viewLifecycleOwner, so the dispatcher also drops it when the view is destroyed.
        backPressedCallback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainNavShared = mainNavSharedViewModel
        val tabRequests = mainNavShared.tabRequests.asFlowable()
        // Tab requests are filtered and passed with a one-second window before reaching the
        // consumer. The subscription is added to the shared model's disposables, so it lives as
        // long as that activity-scoped model, not this view.
        val throttledTabRequests = P_2(
            FlowableAdapters.wrap(tabRequests, tabRequests),
            FunctionPredicate(12, TabRequestFilter(21)),
        ).q(1L, TimeUnit.SECONDS)
        // The tag is set right before subscribing, so errors routed to Logger::e through
        // ErrorConsumer carry this tag.
        Logger.tag("MainTabSharedViewModel")
        val disposable = throttledTabRequests.T(mainNavShared.tabRequestConsumer, ErrorConsumer(9, Logger::e))
        // The disposable is owned by mainNavShared, not this fragment. Each onViewCreated adds
        // another subscription to the same container, so a re-created view leaves the earlier one
        // active until the shared model disposes them.
        a_2.a(disposable, mainNavShared.disposables)

        // If no back-pressed dispatcher owner is found, the callback is never registered and back
        // presses fall through to default handling.
        backPressedDispatcherOwner()?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )

        val mainTab = viewModel
        mainTab.tabEvent.observe(viewLifecycleOwner, W_2(TabEventHandler(this, 18)))
        mainTab.tabActionEvent.observe(viewLifecycleOwner, W_2(TabActionHandler(this, 17)))
        mainTab.tabStateEvent.observe(viewLifecycleOwner, W_2(TabStateHandler(this, 24)))
        // Collection runs only while the view is at least STARTED and stops when it falls below.
        // Flow events emitted while stopped reach this collector only if the upstream flow keeps
        // or replays them.
        mainTab.tabEventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(TabEventCollector(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val mainTabNavigator = mainTabNavigatorViewModel
        mainTabNavigator.navigationEvent.observe(viewLifecycleOwner, W_2(MainTabNavigationHandler(this, 19)))
        mainTabNavigator.backNavigationEvent.observe(viewLifecycleOwner, W_2(MainTabBackNavigationHandler(this, 25)))
        mainTabNavigator.dialogEvent.observe(viewLifecycleOwner, W_2(MainTabDialogHandler(this, 14)))
        mainTabNavigator.webEvent.observe(viewLifecycleOwner, W_2(MainTabWebHandler(this, 4)))

        val webFlowDialogNavigator = webFlowDialogNavigatorViewModel
        // These observers use Observer rather than W_2, so the values arrive in the handler as
        // they are, without the wrapping the other observers get.
        webFlowDialogNavigator.dialogNavEvent.observe(viewLifecycleOwner, Observer(WebFlowOpenHandler(this, 3)))
        webFlowDialogNavigator.newAnimationNavEvent.observe(viewLifecycleOwner, Observer(WebFlowCloseHandler(this, 3)))
        webFlowDialogNavigator.profileNavEvent.observe(viewLifecycleOwner, W_2 { findNavController().navigate(ActionToUserPage(it.userId, it.userPageTabType)) })
        webFlowDialogNavigator.cartNavEvent.observe(viewLifecycleOwner, W_2 { findNavController().navigateSafely(ActionToGripWebFragment(it, WebDestinationType.Cart(Referrer.None)), null) })
        webFlowDialogNavigator.shareEvent.observe(viewLifecycleOwner, W_2(WebFlowShareHandler(this, 24)))
        webFlowDialogNavigator.historyTabEvent.observe(viewLifecycleOwner, W_2 { findNavController().navigate(MyHistoryNavAction(it.myHistoryPageTabType)) })
        webFlowDialogNavigator.tokenCountEvent.observe(viewLifecycleOwner, Observer { findNavController().safeNavigate(Destination.WebCallbackShortsListPlay.buildUriRequest(requireContext(), it), Destination.createSlideOptions()) })

        val discoverNavigator = discoverNavigatorViewModel
        discoverNavigator.searchEvent.observe(viewLifecycleOwner, W_2(DiscoverSearchHandler(this, 20)))
        discoverNavigator.contentEvent.observe(viewLifecycleOwner, W_2(DiscoverContentHandler(this, 20)))
        discoverNavigator.liveEvent.observe(viewLifecycleOwner, W_2(DiscoverLiveHandler(this, 2)))
        discoverNavigator.storeEvent.observe(viewLifecycleOwner, W_2(DiscoverStoreHandler(this, 20)))
        discoverNavigator.profileEvent.observe(viewLifecycleOwner, W_2(DiscoverProfileHandler(this, 24)))
        discoverNavigator.productEvent.observe(viewLifecycleOwner, W_2(DiscoverProductHandler(this, 28)))
        discoverNavigator.webEvent.observe(viewLifecycleOwner, W_2(DiscoverWebHandler(this, 21)))
        discoverNavigator.shortsEvent.observe(viewLifecycleOwner, W_2(DiscoverShortsHandler(this, 23)))
        discoverNavigator.feedEvent.observe(viewLifecycleOwner, W_2(DiscoverFeedHandler(this, 20)))
        discoverNavigator.storyEvent.observe(viewLifecycleOwner, W_2(DiscoverStoryHandler(this, 17)))
        discoverNavigator.followEvent.observe(viewLifecycleOwner, Observer(DiscoverFollowHandler(this, 10)))
        discoverNavigator.shareEvent.observe(viewLifecycleOwner, Observer(DiscoverShareHandler(this, 16)))
        discoverNavigator.loginEvent.observe(viewLifecycleOwner, Observer(DiscoverLoginHandler(this, 15)))

        val storeNavigator = storeNavigatorViewModel
        storeNavigator.webNavigationEvent.observe(viewLifecycleOwner, W_2(StoreWebNavigationHandler(this, 3)))
        storeNavigator.productEvent.observe(viewLifecycleOwner, W_2(StoreProductHandler(this, 16)))
        storeNavigator.liveEvent.observe(viewLifecycleOwner, W_2(StoreLiveHandler(this, 19)))
        storeNavigator.shortsEvent.observe(viewLifecycleOwner, W_2(StoreShortsHandler(this, 17)))
        storeNavigator.profileEvent.observe(viewLifecycleOwner, W_2(StoreProfileHandler(this, 20)))
        storeNavigator.couponEvent.observe(viewLifecycleOwner, W_2(StoreCouponHandler(this, 21)))
        storeNavigator.shareEvent.observe(viewLifecycleOwner, W_2(StoreShareHandler(this, 25)))

        val cardListNavigator = cardListNavigatorViewModel
        cardListNavigator.userPageEvent.observe(viewLifecycleOwner, W_2(CardListUserPageHandler(this, 20)))
        cardListNavigator.contentEvent.observe(viewLifecycleOwner, W_2(CardListContentHandler(this, 17)))
        cardListNavigator.liveEvent.observe(viewLifecycleOwner, W_2(CardListLiveHandler(this, 23)))
        cardListNavigator.shortsEvent.observe(viewLifecycleOwner, W_2(CardListShortsHandler(this, 17)))
        cardListNavigator.webEvent.observe(viewLifecycleOwner, W_2(CardListWebHandler(this, 5)))
        cardListNavigator.shareEvent.observe(viewLifecycleOwner, Observer(CardListShareHandler(this, 20)))

        val reviewNavigator = reviewNavigatorViewModel
        reviewNavigator.searchEvent.observe(viewLifecycleOwner, W_2(ReviewSearchHandler(this, 18)))
        reviewNavigator.contentEvent.observe(viewLifecycleOwner, W_2(ReviewContentHandler(this, 4)))
        reviewNavigator.webEvent.observe(viewLifecycleOwner, W_2(ReviewWebHandler(this, 20)))

        val myPageNavigator = myPageNavigatorViewModel
        myPageNavigator.settingEvent.observe(viewLifecycleOwner, W_2(MyPageSettingHandler(this, 15)))
        myPageNavigator.profileEvent.observe(viewLifecycleOwner, W_2(MyPageProfileHandler(this, 17)))
        myPageNavigator.orderEvent.observe(viewLifecycleOwner, W_2(MyPageOrderHandler(this, 22)))
        myPageNavigator.couponEvent.observe(viewLifecycleOwner, W_2(MyPageCouponHandler(this, 16)))
        myPageNavigator.pointEvent.observe(viewLifecycleOwner, W_2(MyPagePointHandler(this, 17)))
        myPageNavigator.webEvent.observe(viewLifecycleOwner, W_2(MyPageWebHandler(this, 4)))
        myPageNavigator.noticeEvent.observe(viewLifecycleOwner, W_2(MyPageNoticeHandler(this, 25)))
        myPageNavigator.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(MyPageEventCollector(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val myShoppingNavigator = myShoppingNavigatorViewModel
        myShoppingNavigator.shoppingEvent.observe(viewLifecycleOwner, W_2(MyShoppingEventHandler(this, 20)))
        myShoppingNavigator.orderEvent.observe(viewLifecycleOwner, W_2(MyShoppingOrderHandler(this, 18)))
        myShoppingNavigator.deliveryEvent.observe(viewLifecycleOwner, W_2(MyShoppingDeliveryHandler(this, 24)))
        myShoppingNavigator.reviewEvent.observe(viewLifecycleOwner, W_2(MyShoppingReviewHandler(this, 21)))
        myShoppingNavigator.couponEvent.observe(viewLifecycleOwner, W_2(MyShoppingCouponHandler(this, 19)))
        myShoppingNavigator.pointEvent.observe(viewLifecycleOwner, W_2(MyShoppingPointHandler(this, 23)))
        myShoppingNavigator.wishEvent.observe(viewLifecycleOwner, W_2(MyShoppingWishHandler(this, 22)))
        myShoppingNavigator.cartEvent.observe(viewLifecycleOwner, W_2(MyShoppingCartHandler(this, 18)))
        myShoppingNavigator.webEvent.observe(viewLifecycleOwner, W_2(MyShoppingWebHandler(this, 6)))
        myShoppingNavigator.inquiryEvent.observe(viewLifecycleOwner, W_2(MyShoppingInquiryHandler(this, 26)))

        val myContentsNavigator = myContentsNavigatorViewModel
        myContentsNavigator.contentEvent.observe(viewLifecycleOwner, W_2(MyContentsContentHandler(this, 15)))
        myContentsNavigator.uploadEvent.observe(viewLifecycleOwner, W_2(MyContentsUploadHandler(this, 20)))
        myContentsNavigator.editEvent.observe(viewLifecycleOwner, W_2(MyContentsEditHandler(this, 20)))
        myContentsNavigator.shareEvent.observe(viewLifecycleOwner, W_2(MyContentsShareHandler(this, 24)))
        myContentsNavigator.webEvent.observe(viewLifecycleOwner, W_2(MyContentsWebHandler(this, 16)))

        myHistoryNavigatorViewModel.contentEvent.observe(viewLifecycleOwner, W_2(MyHistoryContentHandler(this, 16)))

        followingNavigatorViewModel.userEvent.observe(viewLifecycleOwner, W_2(FollowingUserHandler(this, 20)))

        // Collected on the fragment lifecycle, not the view lifecycle
        raldaNixSharedViewModel.eventFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach(BoosterHistoryEventCollector(this, null))
            .launchIn(lifecycleScope)

        val feedTabNavigator = feedTabNavigatorViewModel
        feedTabNavigator.navigationFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(FeedTabNavigationCollector(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        feedTabNavigator.webFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(FeedTabWebCollector(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        feedTabNavigator.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(FeedTabEventCollector(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Asks for the OS push permission and logs the user's answer
        lifecycleScope.launch {
            val result = PushPermissionRequester(requireActivity()).request()
            val permissionViewModel = viewModel
            // Only Cancel and Ok are logged. Any other result maps to null and sends no analytics
            // event.
            val label = when (result) {
                PushPermissionResult.Cancel -> "cancel"
                PushPermissionResult.Ok -> "ok"
                else -> null
            }
            if (label != null) {
                // The event is logged with screen "home", action "allow_push_noti_by_os", and the
                // label "cancel" or "ok".
                permissionViewModel.analytics.log(AnalyticsEvent("home", "allow_push_noti_by_os", label))
            }
        }
    }

    fun navigateToWeb(navigation: WebNavigation) {
        val navController = findNavController()
        val webFragmentArgs = navigation.webFragmentArgs
        val webDestType = navigation.webDestType
        // navigateSafely is used here while navigateToUserPage calls navigate directly. navigate
        // can throw if the current destination has no matching action.
        navController.navigateSafely(ActionToWebFragment(webFragmentArgs, webDestType), null)
    }

    fun navigateToUserPage(navigation: UserPageNavigation) {
        val navController = findNavController()
        // The user id and the tab type both come from the navigation object as given and are
        // passed to the action unchanged.
        navController.navigate(ActionToUserPage(navigation.userId, navigation.userPageTabType))
    }
}
