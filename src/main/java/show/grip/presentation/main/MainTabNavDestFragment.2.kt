/*
 * Hosts the main tabbed screen: a view switcher of child-fragment pages and a tab strip, both
 * bound to MainTabViewModel's binding model. Tab pages do not move the app themselves. They emit
 * events into view models scoped to the activity, and this fragment observes each one and turns it
 * into a navigation-graph move, a dialog, an activity start or a toast. MainTabViewModel comes
 * from an injected factory that receives several of those shared view models plus a
 * SavedStateHandle, so the tab state survives recreation. All observers are bound to the view
 * lifecycle, so they are re-registered each time the view is recreated.
 */
package show.grip.presentation.main

import analytics.LogEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.viewmodel2.SavedStateViewModelFactoryProducer
import co.dalleno.booster.ui.history.viewmodel.RaldaNixSharedViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.tab.viewmodel.FeedTabNavigatorViewModel
import co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TabHostBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import app.callbacks5.ActionToUserPage
import app.main.nav.CartReferrerCollector
import app.main.nav.PreferredSearchTypeCollector
import app.main.nav.MainTabFragmentArgs
import app.model4.PairIntState as ContentBinding
import androidx.databinding.DataBindingUtil
import app.ui.binding.BadgeContainerBinding
import app.ui.binding.ProfileNavigationTabViewBinding
import app.model4.ContentImageModel
import app.common2.navigateSafely
import app.common2.safeNavigate
import app.main.navigation.ActionToGripWebFragment
import app.shorts.navigation.Destination
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import app.ui.flipper.ReviewTabsAdapter as ViewPagerAdapter
import app.notification.permission.NotificationPermissionRequester as PushPermissionRequester
import app.notification.permission.RequestResult as PushPermissionResult
import adapter.BindingModelListAdapter
import show.grip.domain.model.LiveType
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
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import app.common2.safeNavigateDirections
import app.main.nav.ActionToClipModificationFragment
import app.main.nav.ActionToGalnoToStatisticsFragment
import app.main.nav.ActionToMyHistoryFragment
import app.main.nav.ActionToGalnoToPermissionFragment
import app.main.nav.MainTabSingleTopAction
import app.producttag.ActionToProductTagNavFragmentSingleTop
import app.main.nav.ContentTagNavAction
import app.main.navigation.CreateReservationNavDirection
import app.main.nav.ReviewCommentNavAction
import app.main.nav.ReviewDetailNavAction
import app.main.nav.ReviewHistoryNavAction
import app.main.nav.SearchNavAction
import app.main.nav.VodModificationNavAction
import app.main.navigation.ActionToGripWebFragmentWithNewAnimation
import app.main.navigation.ActionToMakeHighlightNavDestFragment
import app.main.navigation.ActionToModifyPhoneNumberFragment
import app.main.navigation.ActionToProfileEditFragment
import app.main.navigation.ContentsNavDirection
import app.main.navigation.EditProfileAction
import app.main.navigation.FollowerUserListAction
import app.main.navigation.FollowingUserListAction
import app.rx.adapter.WebFragmentNavArgs
import app.userpage.ActionToFollowingUserList
import app.userpage.UserPageNavDestFragmentArgs
import co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import show.grip.R
import show.grip.presentation.bottombanner.BottomBannerDialogFragment

@AndroidEntryPoint
class MainTabNavDestFragment : Hilt_MainTabNavDestFragment<TabHostBinding>() {

    /**
     * Every activityViewModels field below resolves to the instance held by the host activity, so
     * this fragment reads the same object that the tab pages write events into. Each one is
     * created lazily on first access, which must happen while the fragment is attached.
     */
    private val mainTabNavigatorViewModel by activityViewModels<MainTabNavigatorViewModel>()
    private val webFlowDialogNavigatorViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()
    private val webFlowNavigatorViewModel by activityViewModels<WebFlowNavigatorViewModel>()
    private val reviewNavigatorViewModel by activityViewModels<ReviewNavigatorViewModel>()
    private val myPageNavigatorViewModel by activityViewModels<MyPageNavigatorViewModel>()
    private val myShoppingNavigatorViewModel by activityViewModels<MyShoppingNavigatorViewModel>()
    private val myHistoryNavigatorViewModel by activityViewModels<MyHistoryNavigatorViewModel>()
    private val myContentsNavigatorViewModel by activityViewModels<MyContentsNavigatorViewModel>()

    private val discoverNavigatorViewModel by activityViewModels<DiscoverNavigatorViewModel>()
    private val storeNavigatorViewModel by activityViewModels<StoreNavigatorViewModel>()
    private val cardListNavigatorViewModel by activityViewModels<CardListNavigatorViewModel>()

    /**
     * The three tab-controller view models and the shared discover, feed and profile models are
     * used here mainly as arguments to MainTabViewModel's factory.
     */
    private val mainTabControllerViewModel by activityViewModels<MainTabControllerViewModel>()
    private val myPageTabControllerViewModel by activityViewModels<MyPageTabControllerViewModel>()
    private val followingNavigatorViewModel by activityViewModels<FollowingNavigatorViewModel>()
    private val discoverTabSharedViewModel by activityViewModels<DiscoverTabSharedViewModel>()
    private val discoverSharedViewModel by activityViewModels<DiscoverSharedViewModel>()

    private val mainNavSharedViewModel by activityViewModels<MainNavSharedViewModel>()
    private val storeTabControllerViewModel by activityViewModels<StoreTabControllerViewModel>()

    private val raldaNixSharedViewModel by activityViewModels<RaldaNixSharedViewModel>()

    /**
     * The toast model and the two upload-progress models are read only when a tabEvents emission
     * arrives, to choose between a toast and the live menu sheet.
     */
    private val commonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val shortsUploadProgressViewModel by activityViewModels<ShortsUploadProgressViewModel>()
    private val zendeTecProgressViewModel by activityViewModels<ZendeTecProgressViewModel>()

    private val feedTabNavigatorViewModel by activityViewModels<FeedTabNavigatorViewModel>()
    private val feedTabSharedViewModel by activityViewModels<FeedTabSharedViewModel>()
    private val profileSharedViewModel by activityViewModels<ProfileSharedViewModel>()

    private val liveNavigatorViewModel by activityViewModels<LiveNavigatorViewModel>()

    /**
     * Hilt sets this field during injection. The viewModel delegate reads it only when
     * MainTabViewModel is first built, which happens after injection.
     */
    @Inject
    lateinit var viewModelFactory: MainTabViewModel.Factory

    /**
     * The navArgs delegate parses the fragment's arguments on first read. It fails if the fragment
     * was started without arguments.
     */
    private val tabArgs by navArgs<MainTabFragmentArgs>()

    /**
     * The producer hands the factory a SavedStateHandle scoped to this fragment, together with the
     * activity-wide models. Values MainTabViewModel keeps there, such as "currentTab", survive
     * process recreation.
     */
    private val viewModel by viewModels<MainTabViewModel>(
        factoryProducer = SavedStateViewModelFactoryProducer(this) { savedStateHandle ->
            viewModelFactory.create(
                mainTabNavigatorViewModel,
                mainNavSharedViewModel,
                mainTabControllerViewModel,
                myPageTabControllerViewModel,
                storeTabControllerViewModel,
                discoverSharedViewModel,
                feedTabSharedViewModel,
                profileSharedViewModel,
                liveNavigatorViewModel,
                savedStateHandle,
            )
        },
    )

    // Back press selects the discover tab, or re-selects it when it is already current
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        // This callback is also invoked directly when webFlowNavigatorViewModel emits a backEvent.
        // A direct call runs the body even while the callback is disabled.
        override fun handleOnBackPressed() {
            // The binding model holds the tab list, the selected position LiveData and the saved
            // tab state, all of which are read below.
            val navigator = viewModel.bindingModel

            // If no tab has type DISCOVER, checkNotNull throws IllegalStateException, so the tab
            // list must always contain one.
            val discoverTab = checkNotNull(
                navigator.tabs.firstOrNull { it.mainTabType == MainTabType.DISCOVER }
            )

            // This compares against the tab saved under "currentTab". When nothing is saved yet,
            // the value is null, the comparison differs, and Back selects discover.
            if (navigator.tabState.savedStateHandle.get<MainTabViewModel.TabItem>("currentTab") != discoverTab) {
                // postValue delivers the position on the main thread later, so observers of
                // tabPosition see the change after this handler returns. Example: when STORE is
                // current, the value is DISCOVER.ordinal.
                navigator.tabPosition.postValue(MainTabType.DISCOVER.ordinal)
                navigator.selectTab(discoverTab)
            } else {
                // A re-select scrolls the discover list to the top (DiscoverViewModel reads hiddenSubject).
                discoverSharedViewModel.discoverSubject.accept(Unit)
            }
        }
    }

    /**
     * Builds the tab host binding and installs two adapters: a pager adapter for the page
     * fragments and a list adapter for the tab strip.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabHostBinding {
        // The child fragment manager makes the pages children of this fragment, so they are saved
        // and destroyed along with it.
        val fragmentManager = childFragmentManager
        val binding = TabHostBinding.inflate(inflater, container, false).apply {
            with(viewSwitcher) {
                adapter = ViewPagerAdapter(fragmentManager)
            }

            with(tabView) {
                // The list adapter chooses a row layout by the class of each binding model in the
                // tab list. A model of an unregistered class has no layout here.
                adapter = BindingModelListAdapter().apply {
                    // Plain tabs (title and icon) and the my-page tab (profile image), each with its badge.
                    registerBindingModel(ContentBinding::class.java) { parent ->
                        DataBindingUtil.inflate<BadgeContainerBinding>(LayoutInflater.from(parent.context), 2131558690, parent, false)
                    }
                    // A ContentImageModel row inflates the profile navigation tab view instead of
                    // the badge container.
                    registerBindingModel(ContentImageModel::class.java) { parent ->
                        DataBindingUtil.inflate<ProfileNavigationTabViewBinding>(LayoutInflater.from(parent.context), 2131559151, parent, false)
                    }
                }
            }
        }

        // With viewLifecycleOwner set, the binding's LiveData expressions update only while the
        // view exists.
        binding.apply {
            this.lifecycleOwner = viewLifecycleOwner
            // The layout is bound to bindingModelAlias, not bindingModel, so that is the object
            // its expressions read.
            this.setViewModel(this@MainTabNavDestFragment.viewModel.bindingModelAlias)
        }

        return binding
    }

    /**
     * Runs once per fragment instance, including after recreation, unlike onViewCreated, which
     * runs for each new view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A RuntimeException from super.onCreate is logged under this fragment's tag and then
        // rethrown. Creation still fails, but the log records it first.
        try {
            super.onCreate(savedInstanceState)
        } catch (e: RuntimeException) {
            // Timber applies this tag only to the next log call, which is the error logged just
            // below.
            Logger.tag("MainTabNavDestFragment")
            Logger.e(e, "onCreate")
            throw e
        }

        // Pushes the tab position from the navigation arguments into the shared discover-tab model
        // on every onCreate, including recreation with the same arguments.
        discoverTabSharedViewModel.tabSubject.accept(tabArgs.selectedTabPosition)
    }

    /**
     * Together with onResume, this keeps the Back callback active only while this fragment is
     * resumed, so a destination shown on top handles Back itself.
     */
    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    /**
     * Registers every event observer for this view. Each one is bound to viewLifecycleOwner and is
     * removed when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed.
        // Whether it fires depends on isEnabled, which onResume and onPause toggle.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )

        val mainTab = viewModel
        // The sign-in dialog is shown on the child fragment manager with no tag, so repeated
        // events can stack several dialogs.
        mainTab.signInRequiredEvent.observe(viewLifecycleOwner, Observer {
            val almeLiaDialogFragment = AlmeLiaDialogFragment()
            // The dialog gets a "referrer" key whose value is null, so it receives an explicit
            // absent referrer.
            almeLiaDialogFragment.arguments = bundleOf("referrer" to null)
            almeLiaDialogFragment.show(childFragmentManager, null)
        })
        // The emitted value is passed straight into the invite deep-link request and opened with
        // the slide animation options.
        mainTab.inviteCodeEvent.observe(viewLifecycleOwner, Observer {
            findNavController().safeNavigate(Destination.InviteAlmeLia.buildUriRequest(requireContext(), it), Destination.createSlideOptions())
        })
        // The event's value is ignored. Any emission opens a new bottom banner dialog.
        mainTab.pendingEvent.observe(viewLifecycleOwner, Observer { BottomBannerDialogFragment().show(childFragmentManager, null) })
        // flowWithLifecycle collects only while the view is at least STARTED and cancels below
        // that. Emissions during a pause are handled according to the flow's own buffering.
        mainTab.tabEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // Either upload failing is enough to block the live menu: only a toast is raised.
                if (shortsUploadProgressViewModel.isUploadFailed() || zendeTecProgressViewModel.isUploadFailed()) {
                    // 2132019535 is the string resource for the toast shown when an upload has
                    // failed.
                    commonBrabeLiaViewModel.showTopPrimaryToast(2132019535)
                } else {
                    // The live menu sheet opens only when neither upload model reports a failure.
                    CalnoFenBottomDialogFragment().show(childFragmentManager, null)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val mainTabNavigator = mainTabNavigatorViewModel
        // Any navigateEvent value moves to the sign fragment through a fixed graph action. The
        // payload is unused.
        mainTabNavigator.navigateEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(R.id.action_mainTabNavDestFragment_to_signFragment) })
        // resultEvent, dialogNavEvent, webFragmentNav and several other events below all share
        // navigateToWeb, so they open the web fragment the same way.
        mainTabNavigator.resultEvent.observe(viewLifecycleOwner, Observer { navigateToWeb(it) })

        // The Store page's Back that its page leaves unhandled comes back here as the web flow's
        // back event (no full-screen page is open over the tabs): the tabs handle it as their own Back.
        webFlowNavigatorViewModel.backEvent.observe(viewLifecycleOwner, Observer { backPressedCallback.handleOnBackPressed() })

        // The web dialog flow's requests: web pages, profiles, the cart, raw intents, history tabs
        // and a shorts deep link.
        val webFlowDialogNavigator = webFlowDialogNavigatorViewModel
        webFlowDialogNavigator.dialogNavEvent.observe(viewLifecycleOwner, Observer { navigateToWeb(it) })
        // Same web destination as navigateToWeb, but through the action that carries the new
        // animation.
        webFlowDialogNavigator.newAnimationNavEvent.observe(viewLifecycleOwner, Observer { findNavController().navigateSafely(ActionToGripWebFragmentWithNewAnimation(it.webFragmentArgs, it.webDestType), null) })
        webFlowDialogNavigator.profileNavEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(ActionToUserPage(it.userId, it.userPageTabType)) })
        // The cart opens as a web destination with Referrer.None, whatever the emitting page was.
        webFlowDialogNavigator.cartNavEvent.observe(viewLifecycleOwner, Observer { findNavController().navigateSafely(ActionToGripWebFragment(it, WebDestinationType.Cart(Referrer.None)), null) })
        // The emitted Intent is started as-is from this fragment.
        webFlowDialogNavigator.intentEvent.observe(viewLifecycleOwner, Observer { startActivity(it) })
        webFlowDialogNavigator.historyTabEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(ActionToMyHistoryFragment(it.myHistoryPageTabType)) })
        // The emitted value goes into the WebCallbackShortsListPlay deep-link request with the
        // slide options.
        webFlowDialogNavigator.tokenCountEvent.observe(viewLifecycleOwner, Observer { findNavController().safeNavigate(Destination.WebCallbackShortsListPlay.buildUriRequest(requireContext(), it), Destination.createSlideOptions()) })

        // Most discover events assert non-null with !!, so a null value emitted on these LiveData
        // throws NullPointerException in the observer.
        val discoverNavigator = discoverNavigatorViewModel
        discoverNavigator.searchTypeEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(SearchNavAction(it!!)) })
        discoverNavigator.contentIdEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(ContentTagNavAction(it)) })
        // refreshAllEvent ignores its value and follows the go_media_shortcut action.
        discoverNavigator.refreshAllEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(R.id.go_media_shortcut) })
        discoverNavigator.userPageEvent.observe(viewLifecycleOwner, Observer { navigateToUserPage(it!!) })
        discoverNavigator.webDestinationEvent.observe(viewLifecycleOwner, Observer { navigateToWeb(it!!) })
        // Builds a StoryList deep link from the seller id, story id and story type code, using the
        // same options as the card list's webEvent below.
        discoverNavigator.tabSelectEvent.observe(viewLifecycleOwner, Observer {
            findNavController().navigateSafely(
                Destination.StoryList.buildUriRequest(requireContext(), it!!.sellerId, it.storyId, it.storyTypeCode),
                Destination.createSlideOptions(),
            )
        })
        // A story id opens ContentsNavDirection, the same direction that myShopping's userIdEvent
        // uses below.
        discoverNavigator.storyIdEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(ContentsNavDirection(it!!)) })
        // The emitted value is the argument of the TagShortsList deep link.
        discoverNavigator.shortsRemoveEvent.observe(viewLifecycleOwner, Observer {
            findNavController().navigateSafely(Destination.TagShortsList.buildUriRequest(requireContext(), it), Destination.createSlideOptions())
        })

        // Store page events, routed the same way as the discover ones but without non-null
        // assertions.
        val storeNavigator = storeNavigatorViewModel
        storeNavigator.webFragmentNav.observe(viewLifecycleOwner, Observer { navigateToWeb(it) })
        storeNavigator.productTagEvents.observe(viewLifecycleOwner, Observer { findNavController().navigate(ActionToProductTagNavFragmentSingleTop(it.tagSeq)) })
        storeNavigator.searchEvents.observe(viewLifecycleOwner, Observer { findNavController().navigate(SearchNavAction(it)) })
        storeNavigator.reviewDetailEvents.observe(viewLifecycleOwner, Observer { findNavController().navigate(ReviewDetailNavAction(it)) })
        storeNavigator.userPageEvents.observe(viewLifecycleOwner, Observer { navigateToUserPage(it) })
        storeNavigator.myHistoryEvents.observe(viewLifecycleOwner, Observer { findNavController().navigate(ActionToMyHistoryFragment(it.myHistoryPageTabType)) })
        // refreshEvents follows the graph action with id 2131361908 through
        // safeNavigateDirections. feedTabNavigator's thirdFlow triggers the same action.
        storeNavigator.refreshEvents.observe(viewLifecycleOwner, Observer { findNavController().safeNavigateDirections(ActionOnlyNavDirections(2131361908), null) })

        // Card list events: user pages, review comments and details, a user's review history,
        // product pages as web destinations, and story lists.
        val cardListNavigator = cardListNavigatorViewModel
        cardListNavigator.userPageEvent.observe(viewLifecycleOwner, Observer { navigateToUserPage(it) })
        cardListNavigator.reviewCommentEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(ReviewCommentNavAction(it)) })
        cardListNavigator.reviewDetailEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(ReviewDetailNavAction(it)) })
        // Only the userId of the emitted value is passed to the review history action.
        cardListNavigator.userEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(ReviewHistoryNavAction(it.userId)) })
        cardListNavigator.productDetailEvent.observe(viewLifecycleOwner, Observer { navigateToWeb(it) })
        cardListNavigator.webEvent.observe(viewLifecycleOwner, Observer {
            findNavController().navigateSafely(
                Destination.StoryList.buildUriRequest(requireContext(), it.sellerId, it.storyId, it.storyTypeCode),
                Destination.createSlideOptions(),
            )
        })

        // The review tab's search request and its web request.
        val reviewNavigator = reviewNavigatorViewModel
        reviewNavigator.searchTypeEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(SearchNavAction(it)) })
        reviewNavigator.searchEvent.observe(viewLifecycleOwner, Observer { navigateToWeb(it) })

        // My-page events. ordersEvent and refreshChannel each follow a fixed graph action id with
        // no arguments.
        val myPageNavigator = myPageNavigatorViewModel
        myPageNavigator.ordersEvent.observe(viewLifecycleOwner, Observer { findNavController().safeNavigateDirections(ActionOnlyNavDirections(2131361975), null) })
        // navigationEvent opens the following list and messageEvent opens the follower list, both
        // with the user id, name and sort order.
        myPageNavigator.navigationEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(FollowingUserListAction(it.userId, it.userName, it.sort)) })
        myPageNavigator.messageEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(FollowerUserListAction(it.userId, it.userName, it.sort)) })
        myPageNavigator.sharedEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(EditProfileAction(it.userId)) })
        myPageNavigator.reviewEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(CreateReservationNavDirection("")) })
        myPageNavigator.cartNavigation.observe(viewLifecycleOwner, Observer { navigateToWeb(it) })
        // loginEvent always opens the permission fragment with LiveType.LIVE, whatever value was
        // emitted.
        myPageNavigator.loginEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(ActionToGalnoToPermissionFragment(LiveType.LIVE)) })
        // This is a flow, not LiveData, so it is collected only while the view is STARTED.
        myPageNavigator.refreshChannel
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { findNavController().safeNavigateDirections(ActionOnlyNavDirections(2131361932), null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // My-shopping events, including two that do not navigate to content: a reload and
        // finishing the whole activity.
        val myShoppingNavigator = myShoppingNavigatorViewModel
        myShoppingNavigator.sellerProfileEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(ActionToProfileEditFragment(it.userId)) })
        myShoppingNavigator.contactEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(ActionToFollowingUserList(it.userId, it.userName, it.sort)) })
        myShoppingNavigator.historyTabEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(ActionToMyHistoryFragment(it.myHistoryPageTabType)) })
        // reloadSignal navigates to the main tab through MainTabSingleTopAction with argument 0.
        myShoppingNavigator.reloadSignal.observe(viewLifecycleOwner, Observer { findNavController().navigate(MainTabSingleTopAction(0)) })
        // finishSignal finishes the host activity, which ends every fragment inside it.
        myShoppingNavigator.finishSignal.observe(viewLifecycleOwner, Observer { requireActivity().finish() })
        myShoppingNavigator.userProfileEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(EditProfileAction(it.userId)) })
        myShoppingNavigator.webDestinationEvent.observe(viewLifecycleOwner, Observer { navigateToWeb(it) })
        myShoppingNavigator.userIdEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(ContentsNavDirection(it)) })

        // My-contents events: highlight creation, statistics, clip and VOD editing, and user
        // pages.
        val myContentsNavigator = myContentsNavigatorViewModel
        myContentsNavigator.contentDetailNavigation.observe(viewLifecycleOwner, Observer { findNavController().navigate(ActionToMakeHighlightNavDestFragment(it.content)) })
        myContentsNavigator.contentPlayRequest.observe(viewLifecycleOwner, Observer {
            // All four values from the event go to the statistics action in this order: content
            // id, content type, the fromGalnoTo flag and whether the broadcast was recorded.
            findNavController().navigate(ActionToGalnoToStatisticsFragment(it.contentId, it.contentType, it.fromGalnoTo, it.isBroadcastRecorded))
        })
        myContentsNavigator.clipNavigation.observe(viewLifecycleOwner, Observer { findNavController().navigate(ActionToClipModificationFragment(it.clipId)) })
        myContentsNavigator.tabNavigation.observe(viewLifecycleOwner, Observer { navigateToUserPage(it) })
        myContentsNavigator.liveVodNavigation.observe(viewLifecycleOwner, Observer { findNavController().navigate(VodModificationNavAction(it.vodId)) })

        // The history and following lists send user-page requests, which go through
        // navigateToUserPage like the others.
        myHistoryNavigatorViewModel.userPageEvent.observe(viewLifecycleOwner, Observer { navigateToUserPage(it) })

        followingNavigatorViewModel.userEvent.observe(viewLifecycleOwner, Observer { navigateToUserPage(it) })

        // Collected on the view lifecycle, like the other flows here
        raldaNixSharedViewModel.eventsState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { findNavController().safeNavigateDirections(ActionToModifyPhoneNumberFragment(null, false), null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The feed tab's cart (by referrer), search (by search type) and notification requests.
        val feedTabNavigator = feedTabNavigatorViewModel
        // firstFlow values go to a CartReferrerCollector built for this fragment. A new collector
        // is created each time the view is created.
        feedTabNavigator.firstFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(CartReferrerCollector(this)::collect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // secondFlow values go to a PreferredSearchTypeCollector bound to this fragment.
        feedTabNavigator.secondFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(PreferredSearchTypeCollector(this)::collect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // thirdFlow ignores its values and follows graph action 2131361908, the same one as
        // storeNavigator.refreshEvents.
        feedTabNavigator.thirdFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { findNavController().safeNavigateDirections(ActionOnlyNavDirections(2131361908), null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Asks for the OS push permission and logs the user's answer
        lifecycleScope.launch {
            // This runs in the fragment's lifecycleScope, not the view's, so it is launched again
            // each time onViewCreated runs. requireActivity throws if the fragment is detached
            // when it runs.
            val result = PushPermissionRequester(requireActivity()).request()
            // gripLogger is reached through MainTabViewModel. This fragment has no logger of its
            // own.
            val permissionViewModel = viewModel
            // Only Denied and Granted are logged. Any other result maps to null and sends no analytics
            // event.
            val label = when (result) {
                // A denial is logged with label "cancel" and a grant with label "ok", both under
                // category "home" and action "allow_push_noti_by_os".
                PushPermissionResult.Denied -> "cancel"
                PushPermissionResult.Granted -> "ok"
                else -> null
            }
            // The null check is what keeps results other than Granted and Denied from logging
            // anything.
            if (label != null) {
                permissionViewModel.gripLogger.logClick(LogEvent("home", "allow_push_noti_by_os", label))
            }
        }
    }

    /**
     * Shared by every observer that carries WebFragmentNavArgs. It unpacks the fragment args and
     * the destination type into ActionToGripWebFragment and goes through navigateSafely.
     */
    fun navigateToWeb(navigation: WebFragmentNavArgs) {
        val navController = findNavController()
        val webFragmentArgs = navigation.webFragmentArgs
        val webDestType = navigation.webDestType
        navController.navigateSafely(ActionToGripWebFragment(webFragmentArgs, webDestType), null)
    }

    /**
     * Shared by every user-page request. It passes only the user id and page tab type, and calls
     * plain navigate, which throws if the action cannot be resolved from the current destination.
     */
    fun navigateToUserPage(navigation: UserPageNavDestFragmentArgs) {
        val navController = findNavController()
        navController.navigate(ActionToUserPage(navigation.userId, navigation.userPageTabType))
    }
}
