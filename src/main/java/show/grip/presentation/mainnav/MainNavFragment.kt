package show.grip.presentation.mainnav

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.Observer as W_2
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.viewbinding.ViewBinding
import app.ui.binding.MiniplayerBinding
import app.util.orFalse
import welvevia.WelveViaEventHandler
import welvevia.WelveViaNavigator
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.live.viewmodel.PopularContentSharedViewModel
import co.dalleno.feed.ui.viewmodel.FeedListNavigatorViewModel
import co.dalleno.feed.ui.viewmodel.FeedSharedViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.shorts.ui.play.viewmodel.ShortsNavigatorViewModel
import co.dalleno.shorts.ui.play.viewmodel.ShortsSharedViewModel
import co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaNavigatorViewModel
import co.dalleno.story.ui.shared.StorySharedViewModel
import contenthandlers.DialogWebCallback
import contenthandlers.NonLiveProductCallback
import contenthandlers.NonLiveUserCallback
import controllers.DialogShareCallback
import controllers.NavControllerProducer
import dagger.hilt.android.AndroidEntryPoint
import dialogactions.DialogActionCallback
import dialogcallbacks.DialogPageCallback
import dialoghandlers.LiveReportCallback
import dialoghandlers.RenteNixReportCallback
import dialoghandlers.ReservationDetailCallback
import discovercallbacks.DiscoverDetailCallback
import discovercallbacks.DiscoverMoreCallback
import discovercallbacks.DiscoverPlayCallback
import discoverhandlers.CardListCallback
import discoverhandlers.DiscoverCallback
import discoverhandlers.ScheduleListCallback
import exhibitionhandlers.ContentExhibitionCallback
import extensions.applySystemUiVisibility
import fragments.findUserLeaveHintOwner
import app.common2.navigateSafely
import extensions.postEvent
import app.adapter.FragmentDependencyProducer
import fragmentdeps.LiveShareCallback
import fragmentdeps.RenteNixNavigationCallback
import initializer.MainNavInitializer
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber
import ui.widget.KeyboardUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import co.dalleno.commons.android.userleavehint.UserLeaveHintCallback
import listhandlers.ActivityCallback
import listhandlers.MyContentsCallback
import listhandlers.RenteNixPageCallback
import listhandlers.RenteNixWebCallback
import listhandlers.RecommendUserCallback
import listhandlers.TagContentsCallback
import livehandlers.LiveNavigationCallback
import mainnavfactory.MainNavViewModelCreator
import app.mainnav.actions.MainNavEventHandler as ContentsNavigatorHost
import app.mainnav.actions.MainNavViewModel
import app.mainnav.actions.MainNavViewModelFactory
import app.mainnav.actions.MinifyCollapseListener
import app.mainnav.actions.MinifyFragmentListener
import mainnavigation.ShortsStateFlow
import show.grip.presentation.shared.widget.miniplayer.ScaleMode
import navcallbacks.CancelClickListener
import navcallbacks.CategoryPlayCallback
import navcallbacks.CoreContentCallback
import navcallbacks.LiveCloseCallback
import app.callbacks.SwitchFunction
import app.dispatch2.CallbackHandler
import navhandlers.DispatchingCallback
import app.dispatch2.DispatchingLambda
import navhandlers.LambdaDispatcher
import navhandlers.LambdaDispatcher2
import navhandlers.LiveActionCallback
import navhandlers.LiveEventCallback
import navhandlers.LiveStateCallback
import navhandlers.PlayerNavigationCallback
import navhandlers.WebDialogCallback
import navhandlers.WebFlowCallback
import navhost.MainNavHostProducer
import navigator.SharedNavigatorViewModel
import calvarix.NavigatorObserverFunction
import playhandlers.FollowingCallback
import playhandlers.InitialPlayCallback
import playhandlers.MainTabCallback
import playhandlers.SearchHomeCallback
import app.navigation7.NavArgument as ContentsPlayNavArgument
import app.navigation7.ContentsPlayType
import rankinghandlers.RankingCallback
import app.feed3.ReceiverFunctionAdapter
import schedulehandlers.FollowingDetailCallback
import schedulehandlers.ScheduleDetailCallback
import scheme.SchemeComparator
import scheme.SchemeMapper
import scheme.SchemePredicate
import app.scheme.viewmodel.SchemeViewModel
import schemehandlers.SchemeDestinationCallback
import screen.ScreenLabel
import searchcallbacks.SearchHomeKeywordCallback
import searchhandlers.MyHistoryCallback
import searchhandlers.RenteNixShareCallback
import searchhandlers.SearchContentCallback
import searchhandlers.WebFlowPageCallback
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.activity.ActivityNavigatorViewModel
import show.grip.presentation.category.contents.viewmodel.CategoryContentsPlayNavViewModel
import show.grip.presentation.contentexhibition.ContentExhibitionNavigatorViewModel
import show.grip.presentation.contentplay.ContentsPlaySharedViewModel
import show.grip.presentation.contentplay.live.view.navigator.LiveNavigatorViewModel
import show.grip.presentation.contentplay.rentenix.view.navigator.RenteNixNavigatorViewModel
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragment
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs
import show.grip.presentation.contents.my.MyContentsNavigatorViewModel
import show.grip.presentation.contents.user.ContentsUserViewModel
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragmentArgs as DiscoverHomeContentsPlayNavDestArgs
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragment
import show.grip.presentation.followeruserlist.FollowerUserListNavigatorViewModel
import show.grip.presentation.followinguserlist.FollowingUserListNavigatorViewModel
import show.grip.presentation.main.MainTabControllerViewModel
import show.grip.presentation.main.MainTabNavigatorViewModel
import show.grip.presentation.main.cards.CardListNavigatorViewModel
import show.grip.presentation.main.cards.FollowContentsPlayNavDestArgs
import show.grip.presentation.main.cards.FollowContentsPlayNavDestFragment
import show.grip.presentation.main.discover.DiscoverNavigatorViewModel
import show.grip.presentation.main.discover.corecontent.experiment.item.PlayNavigationViewModel
import show.grip.presentation.main.discover.following.FollowingNavigatorViewModel
import show.grip.presentation.main.discover.ranking.detail.navigator.GripperRankingTabDetailViewNavigator
import show.grip.presentation.main.discover.schedule.list.ScheduleListNavigatorViewModel
import show.grip.presentation.main.store.StoreNavigatorViewModel
import show.grip.presentation.map.MapSharedViewModel
import show.grip.presentation.galsania.view.GalsaNiaFragment
import show.grip.presentation.galsania.viewmodel.GalsaNiaSharedViewModel
import show.grip.presentation.myhistory.MyHistoryNavigatorViewModel
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs as QuickContentsPlayNavDestArgs
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.recommenduserlist.RecommendUserListNavigatorViewModel
import show.grip.presentation.reviewdetail.ReviewDetailNavigatorViewModel
import show.grip.presentation.search.home.SearchHomeNavigatorViewModel
import show.grip.presentation.search.result.content.SearchContentNavigatorViewModel
import show.grip.presentation.tagcontents.TagContentsNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.provider.FragmentDependencyProvider2
import app.provider.GarteToFragmentArgs
import userlisthandlers.FollowerUserCallback
import userlisthandlers.FollowingUserCallback
import app.viewmodel2.ViewModelFactoryProducer
import app.rx.adapter.WebFragmentNavArgs
import webhandlers.DialogCloseCallback
import webhandlers.DialogLinkCallback
import app.main.navigation.ActionToGripWebFragment

@AndroidEntryPoint
class MainNavFragment : Hilt_MainNavFragment<MiniplayerBinding>(), ContentsNavigatorHost {

  @Inject lateinit var welveViaEventHandler: WelveViaEventHandler
  @Inject lateinit var mainNavViewModelFactory: MainNavViewModelFactory

  private val almeLiaViewModel by activityViewModels<AlmeLiaNavigatorViewModel>()

  private val webFlowViewModel by activityViewModels<WebFlowNavigatorViewModel>()
  private val webFlowDialogViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()

  private val contentsUserViewModel by activityViewModels<ContentsUserViewModel>()

  private val tagContentsViewModel by activityViewModels<TagContentsNavigatorViewModel>()
  private val categoryContentsViewModel by activityViewModels<CategoryContentsPlayNavViewModel>()
  private val searchHomeViewModel by activityViewModels<SearchHomeNavigatorViewModel>()
  private val searchContentViewModel by activityViewModels<SearchContentNavigatorViewModel>()
  private val liveNavigatorViewModel by activityViewModels<LiveNavigatorViewModel>()
  private val renteNixNavigatorViewModel by activityViewModels<RenteNixNavigatorViewModel>()

  private val myHistoryViewModel by activityViewModels<MyHistoryNavigatorViewModel>()
  private val myContentsViewModel by activityViewModels<MyContentsNavigatorViewModel>()

  private val cardListViewModel by activityViewModels<CardListNavigatorViewModel>()

  private val mainTabControllerViewModel by activityViewModels<MainTabControllerViewModel>()
  private val mainTabNavigatorViewModel by activityViewModels<MainTabNavigatorViewModel>()

  private val contentsPlaySharedViewModel by activityViewModels<ContentsPlaySharedViewModel>()

  private val reviewDetailViewModel by activityViewModels<ReviewDetailNavigatorViewModel>()

  private val contentExhibitionViewModel by activityViewModels<ContentExhibitionNavigatorViewModel>()

  private val discoverNavigatorViewModel by activityViewModels<DiscoverNavigatorViewModel>()
  private val storeNavigatorViewModel by activityViewModels<StoreNavigatorViewModel>()

  private val scheduleListViewModel by activityViewModels<ScheduleListNavigatorViewModel>()

  private val mapSharedViewModel by activityViewModels<MapSharedViewModel>()

  private val followingNavigatorViewModel by activityViewModels<FollowingNavigatorViewModel>()

  private val commonSchemeViewModel by activityViewModels<SchemeViewModel>()

  private val gripperRankingViewModel by activityViewModels<GripperRankingTabDetailViewNavigator>()

  private val followingUserListViewModel by activityViewModels<FollowingUserListNavigatorViewModel>()
  private val recommendUserListViewModel by activityViewModels<RecommendUserListNavigatorViewModel>()
  private val activityNavigatorViewModel by activityViewModels<ActivityNavigatorViewModel>()
  private val followerUserListViewModel by activityViewModels<FollowerUserListNavigatorViewModel>()

  private val corecontentPlayNavViewModel by activityViewModels<PlayNavigationViewModel>()

  private val shortsNavigatorViewModel by activityViewModels<ShortsNavigatorViewModel>()

  private val feedListNavigatorViewModel by activityViewModels<FeedListNavigatorViewModel>()

  private val commonToastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

  private val galsaNiaSharedViewModel by activityViewModels<GalsaNiaSharedViewModel>()

  /**
   * Built on first access and kept for the life of the fragment.
   */
  private val fragmentDependency by lazy(FragmentDependencyProducer(this, 5))

  private val mainNavSharedViewModel by activityViewModels<MainNavSharedViewModel>()

  private val storySharedViewModel by activityViewModels<StorySharedViewModel>()
  private val shortsSharedViewModel by activityViewModels<ShortsSharedViewModel>()
  private val popularContentSharedViewModel by activityViewModels<PopularContentSharedViewModel>()
  private val feedSharedViewModel by activityViewModels<FeedSharedViewModel>()
  private val profileNavigatorViewModel by activityViewModels<ProfileNavigatorViewModel>()

  private val sharedNavigatorViewModel by activityViewModels<SharedNavigatorViewModel>()

  private val mainNavInitializer: MainNavInitializer by lazy(FragmentDependencyProvider2(this, 7))

  val mainNavViewModel: MainNavViewModel by viewModels(
    factoryProducer = ViewModelFactoryProducer(MainNavViewModelCreator(this, 3))
  )

  val mainNavHostFragment: Fragment by lazy(MainNavHostProducer(this, 6))

  val navController: NavController by lazy(NavControllerProducer(this, 7))

  val welveViaNavigator = WelveViaNavigator()

  /**
   * The back callback starts enabled. The shorts player state later toggles it.
   */
  val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      handleBackPressed()
    }
  }

  /**
   * All play entry points build a ContentsPlayNavArgument and go through showPlayer, so the reuse
   * and lifecycle rules live in one place.
   */
  fun playFollowContents(args: FollowContentsPlayNavDestArgs) {
    val type = ContentsPlayType.FOLLOW
    val bundle = Bundle()
    val param = args.param
    // The param is stored under "param" with the matching Bundle method, as Safe Args does. A type
    // that is neither Parcelable nor Serializable fails here with UnsupportedOperationException
    // instead of producing a bundle the destination cannot read.
    if (Parcelable::class.java.isAssignableFrom(FollowContentsPlayNavDestFragment.Param::class.java)) {
      bundle.putParcelable("param", param as Parcelable)
    } else {
      if (!Serializable::class.java.isAssignableFrom(FollowContentsPlayNavDestFragment.Param::class.java)) {
        throw UnsupportedOperationException(
          FollowContentsPlayNavDestFragment.Param::class.java.name
            .plus(" must implement Parcelable or Serializable or must be an Enum.")
        )
      }
      bundle.putSerializable("param", param as Serializable)
    }
    showPlayer(ContentsPlayNavArgument(type, bundle))
  }

  fun showPlayer(argument: ContentsPlayNavArgument) {
    val minifyLayout = requireBinding().minifyLayout
    val isEmpty = minifyLayout.scaleMode == ScaleMode.EMPTY
    var isFull = true
    if (requireBinding().minifyLayout.scaleMode != ScaleMode.FULL) {
      isFull = false
    }
    val playerFragment = childFragmentManager.findFragmentById(requireBinding().minifyLayout.containerId)
    val type = argument.type
    // An existing player is reused unless the play type requires a fresh one. When reused, the new
    // argument is sent through the shared view model instead of replacing the fragment, so
    // playback state is kept.
    if (playerFragment != null && !type.recreatesPlayer) {
      galsaNiaSharedViewModel.argumentEvent.send(argument)
    } else {
      val transaction = childFragmentManager.beginTransaction()
      // The enter animation runs only when the player starts empty or full. A player already shown
      // as a mini view is replaced without it.
      if (isEmpty || isFull) {
        transaction.setCustomAnimations(2130772073, 0, 0, 0)
      }
      val galsaNiaFragment: Fragment = GalsaNiaFragment()
      val bundle = argument.bundle
      // GalsaNiaFragment reads the play type from this key. The bundle comes from the caller and
      // is changed in place before it becomes the fragment arguments.
      bundle.putString("CONTENTS_TYPE_KEY", type.key)
      galsaNiaFragment.arguments = bundle
      transaction.replace(requireBinding().minifyLayout.containerId, galsaNiaFragment, null)
      Timber.tag("MainNavViewModel").e("player shown")
      // The lifecycle caps are added to the same transaction as the replace, so the new player and
      // the host change state in one commit. isFull was read before the transaction, so it
      // reflects the scale mode the player had beforehand.
      applyPlayerLifecycle(transaction, galsaNiaFragment, isFull)
      transaction.commit()
    }
    requireBinding().minifyLayout.open()
  }

  fun playDiscoverHomeContents(args: DiscoverHomeContentsPlayNavDestArgs) {
    val type = ContentsPlayType.DISCOVER_HOME
    val bundle = Bundle()
    val param = args.param
    if (Parcelable::class.java.isAssignableFrom(DiscoverHomeContentsPlayNavDestFragment.Param::class.java)) {
      bundle.putParcelable("param", param as Parcelable)
    } else {
      if (!Serializable::class.java.isAssignableFrom(DiscoverHomeContentsPlayNavDestFragment.Param::class.java)) {
        throw UnsupportedOperationException(
          DiscoverHomeContentsPlayNavDestFragment.Param::class.java.name
            .plus(" must implement Parcelable or Serializable or must be an Enum.")
        )
      }
      bundle.putSerializable("param", param as Serializable)
    }
    showPlayer(ContentsPlayNavArgument(type, bundle))
  }

  override fun playQuickContents(args: QuickContentsPlayNavDestArgs) {
    val type = ContentsPlayType.QUICK
    val bundle = Bundle()
    val param = args.param
    if (Parcelable::class.java.isAssignableFrom(QuickContentsPlayNavDestFragment.Param::class.java)) {
      bundle.putParcelable("param", param as Parcelable)
    } else {
      if (!Serializable::class.java.isAssignableFrom(QuickContentsPlayNavDestFragment.Param::class.java)) {
        throw UnsupportedOperationException(
          QuickContentsPlayNavDestFragment.Param::class.java.name
            .plus(" must implement Parcelable or Serializable or must be an Enum.")
        )
      }
      bundle.putSerializable("param", param as Serializable)
    }
    showPlayer(ContentsPlayNavArgument(type, bundle))
  }

  /**
   * Product time machine args already know how to bundle themselves, so no Parcelable or
   * Serializable check is needed.
   */
  override fun playGarteTo(args: GarteToFragmentArgs) {
    showPlayer(ContentsPlayNavArgument(ContentsPlayType.PRODUCT_TIME_MACHINE, args.toBundle()))
  }

  override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): MiniplayerBinding {
    val mainNavBinding = MiniplayerBinding.inflate(inflater, group, false)
    // The binding observes LiveData through the view lifecycle owner, not the fragment, so it
    // stops when the view is destroyed.
    mainNavBinding.lifecycleOwner = viewLifecycleOwner
    mainNavBinding.setViewModel(mainNavViewModel)
    return mainNavBinding
  }

  override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    val viewModel = mainNavViewModel
    // The mode change is pushed before the scale mode is read, so subscribers see it on both entry
    // and exit.
    viewModel.pipModeChanges.onNext(isInPictureInPictureMode)
    // A null scale mode is treated as EMPTY, so leaving picture-in-picture without a known mode
    // shows no mini player.
    val scaleMode = viewModel.scaleMode.value ?: ScaleMode.EMPTY
    if (isInPictureInPictureMode) {
      Timber.tag("MainNavViewModel").e("pipMode entered")
    } else {
      // Only a player that was mini before picture-in-picture is asked to show its mini player
      // again when the mode ends.
      if (scaleMode == ScaleMode.MINI) {
        postEvent(viewModel.showMiniPlayer, true)
      }
      Timber.tag("MainNavViewModel").e("pipMode exited")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    applySystemUiVisibility(1024, view)

    val navController = navController
    val onDestinationChangedListener = object : NavController.OnDestinationChangedListener {
      // The listener skips the first destination, which is the start destination reported when it
      // is added, so the initial screen does not hide, close or shrink the player.
      var first = true
      override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val viewModel = mainNavViewModel
        val isFirst = first
        viewModel.screenLabel.value = ScreenLabel(
          destination.label?.toString() ?: "",
          destination.label?.toString() ?: ""
        )
        // A "close" flag saved on the new back stack entry asks for the player to close. When it
        // is absent, orFalse treats it as false and the player shrinks to mini instead.
        val close = controller.currentBackStackEntry?.savedStateHandle?.get<Boolean>("close")
        val closeRequested = close.orFalse()
        if (!isFirst) {
          val destinationId = destination.id
          // These two destinations hide the player entirely. Every other destination either closes
          // the player or shows it in mini form.
          if (destinationId != 2131363072 && destinationId != 2131363845) {
            if (closeRequested) {
              postEvent(viewModel.closePlayer, true)
            } else {
              postEvent(viewModel.showMiniPlayer, false)
            }
          } else {
            postEvent(viewModel.hidePlayer, Unit)
          }
        }
        // The flag is cleared after the checks, so only the very first callback is skipped. The
        // keyboard is hidden on every destination change, including the first.
        first = false
        activity?.currentFocus?.let(KeyboardUtils::hide)
      }
    }
    navController.addOnDestinationChangedListener(onDestinationChangedListener)

    // The callback is tied to the view lifecycle and is registered only when a user-leave-hint
    // owner is found.
    findUserLeaveHintOwner()?.userLeaveHintDispatcher
      ?.addCallback(viewLifecycleOwner, true, UserLeaveHintCallback(this, 19))

    val owner = viewLifecycleOwner
    // Observers use the view lifecycle owner, so they are removed when the view is destroyed and
    // re-added when it is recreated.
    mainNavViewModel.navigateToPlayer.observe(viewLifecycleOwner, W_2(PlayerNavigationCallback(this, 16)))
    mainNavViewModel.navigateToInitialPlay.observe(viewLifecycleOwner, W_2(InitialPlayCallback(this, 16)))
    mainNavViewModel.handlePlayback.observe(viewLifecycleOwner, W_2(SwitchFunction(this, 25)))

    val schemeViewModel = commonSchemeViewModel
    schemeViewModel.schemeDestination.observe(viewLifecycleOwner, Observer(SchemeDestinationCallback(this, 14)))
    schemeViewModel.schemeWebFlow.observe(viewLifecycleOwner, Observer(CallbackHandler(this, 18)))
    schemeViewModel.schemePlay.observe(viewLifecycleOwner, Observer(NavigatorObserverFunction(this, 13)))

    val almeLia = almeLiaViewModel
    val started = Lifecycle.State.STARTED
    // Collection runs only while the view is at least STARTED, so navigation is not attempted
    // while stopped. Each flow is cancelled with the view lifecycle scope.
    almeLia.signInEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    almeLia.signUpEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    almeLia.closeEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    almeLia.webEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    almeLia.errorEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    almeLia.completeEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    val dialog = webFlowDialogViewModel
    dialog.navigateToWeb.observe(owner, Observer(WebDialogCallback(this, 3)))
    dialog.navigateToReservationDetail.observe(owner, Observer(ReservationDetailCallback(this, 1)))
    dialog.navigateToPage.observe(owner, W_2(DialogPageCallback(this, 16)))
    dialog.cancelEvent.observe(owner, Observer(CancelClickListener(this, 23)))
    dialog.dispatchEvent.observe(owner, W_2(DispatchingCallback(this, 22)))
    dialog.shareEvent.observe(owner, W_2(DialogShareCallback(this, 20)))
    dialog.linkEvent.observe(owner, W_2(DialogLinkCallback(this, 14)))
    dialog.closeEvent.observe(owner, W_2(DialogCloseCallback(this, 19)))
    dialog.actionEvent.observe(owner, Observer(DialogActionCallback(this, 17)))
    dialog.webEvent.observe(owner, W_2(DialogWebCallback(this, 16)))

    val live = liveNavigatorViewModel
    live.navigateToContents.observe(owner, W_2(LiveNavigationCallback(this, 16)))
    live.closeEvent.observe(owner, W_2(LiveCloseCallback(this, 19)))
    live.navigateToEvent.observe(owner, W_2(LiveEventCallback(this, 24)))
    live.stateEvent.observe(owner, W_2(LiveStateCallback(this, 18)))
    live.actionEvent.observe(owner, W_2(LiveActionCallback(this, 23)))
    live.shareEvent.observe(owner, W_2(LiveShareCallback(this, 22)))
    live.reportEvent.observe(owner, W_2(LiveReportCallback(this, 1)))

    val renteNix = renteNixNavigatorViewModel
    renteNix.navigateToContents.observe(owner, W_2(RenteNixNavigationCallback(this, 15)))
    renteNix.productEvent.observe(owner, W_2(NonLiveProductCallback(this, 18)))
    renteNix.webEvent.observe(owner, W_2(RenteNixWebCallback(this, 19)))
    renteNix.userEvent.observe(owner, W_2(NonLiveUserCallback(this, 13)))
    renteNix.pageEvent.observe(owner, W_2(RenteNixPageCallback(this, 14)))
    renteNix.shareEvent.observe(owner, W_2(RenteNixShareCallback(this, 15)))
    renteNix.reportEvent.observe(owner, W_2(RenteNixReportCallback(this, 1)))

    mainTabNavigatorViewModel.navigateToTab.observe(owner, W_2(MainTabCallback(this, 20)))
    webFlowViewModel.navigateToWeb.observe(owner, W_2(WebFlowCallback(this, 15)))
    webFlowViewModel.navigateToPage.observe(owner, W_2(WebFlowPageCallback(this, 18)))
    searchContentViewModel.navigateToContent.observe(owner, W_2(SearchContentCallback(this, 21)))
    searchHomeViewModel.navigateToResult.observe(owner, W_2(SearchHomeKeywordCallback(this, 18)))
    searchHomeViewModel.navigateToContent.observe(owner, W_2(SearchHomeCallback(this, 22)))
    contentsUserViewModel.navigateToContent.observe(owner, W_2(DispatchingLambda(this, 18)))
    tagContentsViewModel.navigateToContent.observe(owner, W_2(TagContentsCallback(this, 18)))
    categoryContentsViewModel.navigateToPlay.observe(owner, W_2(CategoryPlayCallback(this, 17)))
    contentExhibitionViewModel.navigateToContent.observe(owner, W_2(ContentExhibitionCallback(this, 20)))
    myHistoryViewModel.navigateToContent.observe(owner, W_2(MyHistoryCallback(this, 18)))
    myContentsViewModel.navigateToContent.observe(owner, W_2(MyContentsCallback(this, 16)))

    discoverNavigatorViewModel.navigateToContentPlayFromDiscover.observe(owner, W_2(DiscoverCallback(this, 20)))
    discoverNavigatorViewModel.navigateToPlay.observe(owner, Observer(DiscoverPlayCallback(this, 2)))
    discoverNavigatorViewModel.navigateToDetail.observe(owner, W_2(DiscoverDetailCallback(this, 4)))
    discoverNavigatorViewModel.navigateToMore.observe(owner, W_2(DiscoverMoreCallback(this, 3)))

    storeNavigatorViewModel.navigateToContentPlayFromStore.observe(owner, W_2(LambdaDispatcher(this, 13)))
    gripperRankingViewModel.navigateToContent.observe(owner, Observer(RankingCallback(this, 3)))
    cardListViewModel.streamTopPageMove.observe(owner, W_2(CardListCallback(this, 17)))
    reviewDetailViewModel.navigateToContent.observe(owner, W_2(LambdaDispatcher2(this, 19)))
    scheduleListViewModel.navigateToContent.observe(owner, W_2(ScheduleListCallback(this, 22)))
    scheduleListViewModel.navigateToDetail.observe(owner, Observer(ScheduleDetailCallback(this, 5)))
    followingNavigatorViewModel.navigateToContentPlayFromFollowing.observe(owner, W_2(FollowingCallback(this, 15)))
    followingNavigatorViewModel.navigateToDetail.observe(owner, Observer(FollowingDetailCallback(this, 6)))
    followingUserListViewModel.navigateToUser.observe(owner, Observer(FollowingUserCallback(this, 7)))
    recommendUserListViewModel.navigateToUser.observe(owner, Observer(RecommendUserCallback(this, 7)))
    activityNavigatorViewModel.navigateToContentPlayFromActivity.observe(owner, Observer(ActivityCallback(this, 5)))
    followerUserListViewModel.navigateToUser.observe(owner, Observer(FollowerUserCallback(this, 3)))
    cardListViewModel.navigateToContent.observe(owner, Observer(ReceiverFunctionAdapter(this, 1)))
    corecontentPlayNavViewModel.navigateToPlay.observe(owner, Observer(CoreContentCallback(this, 2)))

    requireBinding().minifyLayout.scaleChangeListeners.add(MinifyFragmentListener(this))
    requireBinding().minifyLayout.resetListeners.add(MinifyCollapseListener(this))

    val story = storySharedViewModel
    story.navigateEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    // Reservation detail events from story, shorts and feed all open the same web destination by
    // broadcast id.
    story.reservationDetailEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach(::navigateToReservationDetail)
      .launchIn(viewLifecycleOwner.lifecycleScope)

    val shortsNavigator = shortsNavigatorViewModel
    shortsNavigator.navigateEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    shortsNavigator.reservationDetailEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach(::navigateToReservationDetail)
      .launchIn(viewLifecycleOwner.lifecycleScope)

    feedListNavigatorViewModel.navigateEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Back handling is enabled or disabled from the shorts player state and stays active only
    // while the view is at least STARTED.
    ShortsStateFlow(shortsSharedViewModel.playerState.flowWithLifecycle(viewLifecycleOwner.lifecycle, started))
      .onEach { backCallback.isEnabled = it }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    popularContentSharedViewModel.navigateEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    val feedShared = feedSharedViewModel
    feedShared.navigateEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    feedShared.reservationDetailEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach(::navigateToReservationDetail)
      .launchIn(viewLifecycleOwner.lifecycleScope)

    profileNavigatorViewModel.navigationEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    val toastMessages = welveViaEventHandler.toastMessages.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
    val toastViewModel = commonToastViewModel
    toastMessages
      .onEach(toastViewModel::showTopSecondaryToast)
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Scheme handling of the shared scheme view model, bound to this view's disposables.
    val schemeRelay = schemeViewModel.schemeRelay
    // Identical consecutive schemes are dropped before mapping, so the same scheme is not handled
    // twice.
    val schemeChanges = schemeRelay.distinctUntilChanged(SchemeComparator())
      .map(SchemeMapper.INSTANCE)
      .observeOn(AndroidSchedulers.mainThread())
    val onSchemeChanged = ScheduleDetailCallback(schemeViewModel)
    // Errors are logged, not rethrown, so one failed scheme does not end the subscription.
    val schemeDisposable = schemeChanges.subscribe(onSchemeChanged) { Timber.tag("GripShowSchemeViewModel").e(it) }
    val disposables = schemeViewModel.disposables
    // Both subscriptions are added to the scheme view model's disposables. They therefore end with
    // that view model, not with this view, and each onViewCreated adds another pair.
    schemeDisposable.addTo(disposables)
    val fetchedScheme = schemeViewModel.schemeRepository.fetch()
    val resolvedScheme = fetchedScheme.flatMap(FollowingDetailCallback(schemeViewModel.schemeResolver, 8))
    val filteredScheme = resolvedScheme.filter(SchemePredicate.INSTANCE)
    // The fetched, resolved and filtered scheme is fed back into the same relay, so it goes
    // through the same distinct and mapping steps as any other scheme.
    val fetchDisposable = filteredScheme.subscribe(schemeRelay) { Timber.tag("GripShowSchemeViewModel").e(it) }
    fetchDisposable.addTo(disposables)

    mainNavInitializer
  }

  fun applyPlayerLifecycle(transaction: FragmentTransaction, fragment: Fragment?, active: Boolean) {
    // This checks the same condition as needsLifecycleSwitch, so both callers get a no-op
    // transaction when the state already matches.
    if (needsLifecycleSwitch(fragment, active)) {
      if (active && fragment != null) {
        // Player and nav host are kept in opposite states. The visible one is capped at RESUMED
        // and the other at STARTED, so only one of them is resumed at a time.
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        Timber.tag("MainNavViewModel").e("player activated")
        // The host is capped at STARTED and hidden rather than removed, so its back stack and
        // views survive while the full player covers it.
        transaction.setMaxLifecycle(mainNavHostFragment, Lifecycle.State.STARTED)
        transaction.hide(mainNavHostFragment)
      } else {
        // A null player still restores the host, so closing the player always brings the nav host
        // back to resumed and shown.
        if (fragment != null) {
          transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }
        Timber.tag("MainNavViewModel").e("player inactivated")
        transaction.setMaxLifecycle(mainNavHostFragment, Lifecycle.State.RESUMED)
        transaction.show(mainNavHostFragment)
      }
    }
  }

  fun handleBackPressed() {
    // While the shorts player is expanded, back only settles the layout, and only once any running
    // scroll has finished. It never drops the player to mini in that case.
    if (shortsSharedViewModel.playerState.expanded.value) {
      val minifyLayout = requireBinding().minifyLayout
      if (minifyLayout.scroller.isFinished) {
        minifyLayout.settle()
      }
      return
    }
    requireBinding().minifyLayout.setMiniMode(false)
  }

  fun navigateToWeb(args: WebFragmentNavArgs) {
    val navController = navController
    val webFragmentArgs = args.webFragmentArgs
    val webDestType = args.webDestType
    navigateSafely(navController, ActionToGripWebFragment(webFragmentArgs, webDestType), null)
  }

  fun navigateToReservationDetail(broadcastId: String) {
    val navController = navController
    // This uses plain navigate, unlike navigateToWeb which goes through navigateSafely, so an
    // action that is invalid from the current destination will throw here.
    navController.navigate(
      ActionToGripWebFragment(
        WebFragmentArgs.ReservationDetail,
        WebDestinationType.ReservationDetail(broadcastId)
      )
    )
  }

  // True when the player and the nav host are not yet in the requested active/inactive state.
  fun needsLifecycleSwitch(fragment: Fragment?, active: Boolean): Boolean {
    // Used as a guard so that a transaction is only built and committed when the player or host is
    // out of step with the requested state. This avoids empty commits on repeated scale callbacks.
    if (fragment != null) {
      val resumed = fragment.isResumed
      val hostResumed = mainNavHostFragment.isResumed
      // The player counts as active only when it is resumed and the nav host is not; inactive only
      // when the player is not resumed and the host is. Any mixed state, such as both resumed,
      // reports that a switch is still needed.
      if (active && (!resumed || hostResumed) || !active && (resumed || !hostResumed)) {
        return true
      }
    } else if (active && mainNavHostFragment.isResumed || !active && !mainNavHostFragment.isResumed) {
      return true
    }
    return false
  }

  companion object {

    @JvmStatic
    fun updatePlayerActive(fragment: MainNavFragment, active: Boolean) {
      val playerFragment = fragment.childFragmentManager
        .findFragmentById(fragment.requireBinding().minifyLayout.containerId)
      if (fragment.needsLifecycleSwitch(playerFragment, active)) {
        val transaction = fragment.childFragmentManager.beginTransaction()
        fragment.applyPlayerLifecycle(transaction, playerFragment, active)
        transaction.commit()
      }
    }

    @JvmStatic
    fun currentNavFragment(fragment: MainNavFragment): Fragment {
      // Falls back to this fragment when the nav host has no primary navigation fragment, so
      // callers always get a non-null fragment.
      val primaryFragment = fragment.mainNavHostFragment.childFragmentManager.primaryNavigationFragment
      return primaryFragment ?: fragment
    }

    @JvmStatic
    fun playRecommendedContents(fragment: MainNavFragment, args: RecommendedContentsPlayNavDestFragmentArgs) {
      val type = ContentsPlayType.RECOMMENDED
      val bundle = Bundle()
      val param = args.param
      if (Parcelable::class.java.isAssignableFrom(RecommendedContentsPlayNavDestFragment.Param::class.java)) {
        bundle.putParcelable("param", param as Parcelable)
      } else {
        if (!Serializable::class.java.isAssignableFrom(RecommendedContentsPlayNavDestFragment.Param::class.java)) {
          throw UnsupportedOperationException(
            RecommendedContentsPlayNavDestFragment.Param::class.java.name
              .plus(" must implement Parcelable or Serializable or must be an Enum.")
          )
        }
        bundle.putSerializable("param", param as Serializable)
      }
      fragment.showPlayer(ContentsPlayNavArgument(type, bundle))
    }
  }
}
