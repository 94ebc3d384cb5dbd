/*
 * Hosts the main navigation graph next to a collapsible mini-player layout, and turns events from
 * many activity-scoped view models into graph navigations, web pages, dialogs, toasts or player
 * changes. Each play request is packed into a bundle with a "param" entry plus a ContentsPlayType
 * and goes through showPlayer. showPlayer either hands the argument to the player already on
 * screen through GalsaNiaSharedViewModel or puts a new GalsaNiaFragment into the layout's
 * container. applyPlayerLifecycle and needsLifecycleSwitch then decide which of the player and the
 * nav host fragment is resumed and shown. Picture-in-picture runs from the user-leave hint through
 * mainNavViewModel's pipParamsRequests to enterPictureInPicture. All observers are registered in
 * onViewCreated against the view lifecycle.
 */
package show.grip.presentation.mainnav

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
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
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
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
import share.args.ShareDialogFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import app.common2.addSystemUiFlags
import fragments.findUserLeaveHintOwner
import app.common2.navigateSafely
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber
import ui.widget.KeyboardUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mainnav.actions.MainNavEventHandler as ContentsNavigatorHost
import app.mainnav.actions.MainNavViewModel
import app.mainnav.actions.MainNavEventObserver
import app.mainnav.actions.MainNavViewModelFactory
import app.mainnav.actions.MinifyCollapseListener
import app.mainnav.actions.MinifyFragmentListener
import app.mainnav.actions.ObserveFeedPlayCoroutine
import app.mainnav.actions.ObservePopularPlayCoroutine
import co.dalleno.common.grip.logger.model.PageLogReferrer
import show.grip.presentation.shared.widget.miniplayer.ScaleMode
import co.dalleno.share.ui.fragment.ShareDialogFragment
import androidx.navigation.fragment.findNavController
import show.grip.R
import navigator.SharedNavigatorViewModel
import app.navigation7.NavArgument as ContentsPlayNavArgument
import app.navigation7.ContentsPlayType
import app.scheme.viewmodel.SchemeViewModel
import analytics.ScreenViewEvent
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
import show.grip.presentation.web.dialog.WebFlowDialogFragment
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.provider.GarteToFragmentArgs
import app.viewmodel2.ViewModelFactoryProducer
import app.rx.adapter.WebFragmentNavArgs
import app.producttag.ActionToProductTagNavFragmentSingleTop
import show.grip.presentation.category.contents.view.CategoryContentsPlayNavDestFragment
import show.grip.presentation.exhibitioncontentsplay.ExhibitionContentsPlayNavDestFragment
import show.grip.presentation.main.discover.media.player.MediaContentPlayNavDestFragment
import show.grip.presentation.main.discover.promotion.player.PromotionContentPlayNavDestFragment
import show.grip.presentation.myhistorycontentplay.MyHistoryContentsPlayNavDestFragment
import show.grip.presentation.search.searchcontentsplay.SearchContentsPlayNavDestFragment
import show.grip.presentation.tagcontentsplay.TagContentsPlayNavDestFragment
import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragment
import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.ActionToInquiryByUserFragment
import app.main.navigation.ActionToModifyEmailFragment
import app.main.navigation.ActionToMakeHighlightNavDestFragment
import app.main.navigation.ActionToMapNavDestFragment
import app.main.navigation.ActionToModifyPhoneNumberFragment
import app.main.navigation.ActionToIdPasswordLoginNavDestFragment
import app.main.navigation.EmailLoginAction
import app.mainnav.actions.DormantAccountNavigator
import app.mainnav.actions.JoinInfoNavigator
import app.mainnav.actions.PassObjectNavigator
import app.mainnav.actions.SnsNavigationCoroutine
import app.main.navigation.ActionToGripWebFragmentWithNewAnimation
import app.main.navigation.ActionToMyHistoryFragment
import app.main.nav.ContentTagNavAction
import app.main.navigation.FollowerUserListAction
import app.main.navigation.FollowingUserListAction
import app.callbacks5.ActionToUserPage
import app.common2.setOrPostValue
import show.grip.domain.model.Referrer
import app.navigation5.NavDestination as SchemeEndPoint
import exhibition.ProductExhibitionNavDestFragmentArgs
import android.content.Intent
import androidx.core.os.bundleOf
import app.main.nav.ActionToGalnoToPermissionFragment
import app.main.nav.ReviewDetailNavAction
import app.main.navigation.ActionToGripRunFragment
import app.main.navigation.ActionToProfileEditFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import app.boot.BootConfigExt
import app.boot.ChannelBoot
import app.boot.OpenChatCallback

@AndroidEntryPoint
class MainNavFragment : Hilt_MainNavFragment<MiniplayerBinding>(), ContentsNavigatorHost {

  /**
   * Its toastMessages flow is collected in onViewCreated, and each message is shown as a top
   * secondary toast by commonToastViewModel.
   */
  @Inject lateinit var welveViaEventHandler: WelveViaEventHandler
  /**
   * Used only in the mainNavViewModel factory, which passes it the shared content-play and map
   * view models.
   */
  @Inject lateinit var mainNavViewModelFactory: MainNavViewModelFactory

  /**
   * Every view model from activityViewModels is scoped to the host activity, so events that other
   * screens emit on the same instance reach the observers set up in onViewCreated.
   */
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

  /**
   * Only openSchemeEndPoint uses it, to switch the main tab for a MainTab end point.
   */
  private val mainTabControllerViewModel by activityViewModels<MainTabControllerViewModel>()
  private val mainTabNavigatorViewModel by activityViewModels<MainTabNavigatorViewModel>()

  /**
   * Besides its own play events, this instance is handed to the MainNavViewModel factory, so both
   * view models share it.
   */
  private val contentsPlaySharedViewModel by activityViewModels<ContentsPlaySharedViewModel>()

  private val reviewDetailViewModel by activityViewModels<ReviewDetailNavigatorViewModel>()

  private val contentExhibitionViewModel by activityViewModels<ContentExhibitionNavigatorViewModel>()

  private val discoverNavigatorViewModel by activityViewModels<DiscoverNavigatorViewModel>()
  private val storeNavigatorViewModel by activityViewModels<StoreNavigatorViewModel>()

  private val scheduleListViewModel by activityViewModels<ScheduleListNavigatorViewModel>()

  /**
   * Handed only to the MainNavViewModel factory.
   */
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

  private val mainNavSharedViewModel by activityViewModels<MainNavSharedViewModel>()

  private val storySharedViewModel by activityViewModels<StorySharedViewModel>()
  /**
   * Its visibilityFlow sets backCallback.isEnabled, and handleBackPressed reads its visibility
   * value.
   */
  private val shortsSharedViewModel by activityViewModels<ShortsSharedViewModel>()
  private val popularContentSharedViewModel by activityViewModels<PopularContentSharedViewModel>()
  private val feedSharedViewModel by activityViewModels<FeedSharedViewModel>()
  private val profileNavigatorViewModel by activityViewModels<ProfileNavigatorViewModel>()

  /**
   * Only its shareEvent is observed, and each event opens a share dialog on the child fragment
   * manager.
   */
  private val sharedNavigatorViewModel by activityViewModels<SharedNavigatorViewModel>()

  /**
   * Scoped to this fragment, not the activity. The factory lambda runs on first access and reads
   * contentsPlaySharedViewModel and mapSharedViewModel, so the fragment must already be attached
   * by then; createBinding is the first access.
   */
  val mainNavViewModel: MainNavViewModel by viewModels(
    factoryProducer = ViewModelFactoryProducer { mainNavViewModelFactory.create(contentsPlaySharedViewModel, mapSharedViewModel) }
  )

  /**
   * Resolved on first use from the child fragment manager by layout id. The !! throws if the
   * layout has not yet added the host fragment, so first access has to come after the view exists.
   */
  val mainNavHostFragment: Fragment by lazy { childFragmentManager.findFragmentById(R.id.mainNavHostFragment)!! }

  /**
   * Cached after first access; every graph navigation in this class goes through this controller.
   */
  val navController: NavController by lazy { mainNavHostFragment.findNavController() }

  /**
   * A reference to the WelveViaNavigator object, used for the campaign and home screens from
   * scheme events and end points.
   */
  val welveViaNavigator = WelveViaNavigator

  /**
   * Constructed enabled. In onViewCreated its enabled flag follows
   * shortsSharedViewModel.visibilityFlow, and each back press it receives goes to
   * handleBackPressed.
   */
  val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      handleBackPressed()
    }
  }

  /**
   * Packs a follow-tab Param under "param" and shows the player with type FOLLOW. The Parcelable
   * or Serializable test is made on the static Param class, not on the value, so the branch taken
   * is the same on every call.
   */
  fun playFollowContents(args: FollowContentsPlayNavDestArgs) {
    val type = ContentsPlayType.FOLLOW
    val bundle = Bundle()
    val param = args.param
    // If Param implements Parcelable, the value is cast and stored as a Parcelable; otherwise it
    // must be Serializable.
    if (Parcelable::class.java.isAssignableFrom(FollowContentsPlayNavDestFragment.Param::class.java)) {
      bundle.putParcelable("param", param as Parcelable)
    } else {
      // A Param class that is neither Parcelable nor Serializable throws here, before any player
      // work starts.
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

  /**
   * Shows content in the mini-player layout. If a player fragment is already in the container and
   * the play type has recreatesPlayer false, the argument is only emitted to the existing player.
   * Otherwise a new GalsaNiaFragment replaces the container content. In both branches the layout
   * is opened at the end. Example: the layout is MINI, a player exists, and QUICK does not
   * recreate; the argument is emitted, no transaction runs, and open() is called.
   */
  fun showPlayer(argument: ContentsPlayNavArgument) {
    val minifyLayout = requireBinding().minifyLayout
    // EMPTY means no content was shown yet; with FULL, this decides whether the enter animation
    // below is used.
    val isEmpty = minifyLayout.scaleMode == ScaleMode.EMPTY
    // isFull ends up true only when the scale mode is exactly FULL, so EMPTY, MINI and any other
    // mode give false.
    var isFull = true
    if (requireBinding().minifyLayout.scaleMode != ScaleMode.FULL) {
      isFull = false
    }
    // The fragment currently in the mini-player container, or null when the container is empty.
    val playerFragment = childFragmentManager.findFragmentById(requireBinding().minifyLayout.containerId)
    val type = argument.type
    if (playerFragment != null && !type.recreatesPlayer) {
      // tryEmit does not suspend, so the argument is passed to the player already on screen
      // without waiting and without a new fragment.
      galsaNiaSharedViewModel.argumentEvent.tryEmit(argument)
    } else {
      val transaction = childFragmentManager.beginTransaction()
      if (isEmpty || isFull) {
        // Sets only an enter animation; the three zeros give no exit, pop-enter or pop-exit
        // animation. It applies when the layout was empty or full, not when it was in any other
        // mode such as MINI.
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
      // The active flag is isFull. A player created while the layout is EMPTY therefore starts
      // inactive: the player is capped at STARTED and the nav host stays resumed and shown, unless
      // needsLifecycleSwitch finds nothing to change.
      applyPlayerLifecycle(transaction, galsaNiaFragment, isFull)
      // The lifecycle caps and the host show or hide travel in the same transaction as the
      // replace, so they take effect together.
      transaction.commit()
    }
    // Runs on both branches, so a forwarded argument also reopens the layout.
    requireBinding().minifyLayout.open()
  }

  /**
   * Puts a play screen's Param in the bundle under "param", as Safe Args does, and shows the player
   * for [type]. A Param class that is neither Parcelable nor Serializable fails here.
   */
  fun playContents(type: ContentsPlayType, paramClass: Class<*>, param: Any) {
    val bundle = Bundle()
    // The test uses the class the caller passes, not the runtime type of param. The caller must
    // pass the Param class that param really is; if the two disagree, the cast on the chosen
    // branch throws ClassCastException.
    if (Parcelable::class.java.isAssignableFrom(paramClass)) {
      bundle.putParcelable("param", param as Parcelable)
    } else {
      if (!Serializable::class.java.isAssignableFrom(paramClass)) {
        throw UnsupportedOperationException(paramClass.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
      }
      bundle.putSerializable("param", param as Serializable)
    }
    showPlayer(ContentsPlayNavArgument(type, bundle))
  }

  /**
   * Same packing as playFollowContents, for discover-home content, with type DISCOVER_HOME.
   */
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

  /**
   * Same packing for quick play with type QUICK. It is the entry point used by most observers and
   * by the QuickPlay end point.
   */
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
   * Needs no Parcelable test, because the args already turn themselves into a bundle. That bundle
   * is shown as PRODUCT_TIME_MACHINE.
   */
  override fun playGarteTo(args: GarteToFragmentArgs) {
    showPlayer(ContentsPlayNavArgument(ContentsPlayType.PRODUCT_TIME_MACHINE, args.toBundle()))
  }

  override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): MiniplayerBinding {
    // attachToParent is false, so the caller that receives the binding adds its root view.
    val mainNavBinding = MiniplayerBinding.inflate(inflater, group, false)
    // The view lifecycle owner lets LiveData bound in the layout update and stop along with the
    // view.
    mainNavBinding.lifecycleOwner = viewLifecycleOwner
    // The binding reads from the same fragment-scoped view model that the rest of this class
    // updates.
    mainNavBinding.setViewModel(mainNavViewModel)
    return mainNavBinding
  }

  /**
   * Tells the view model whether PiP is active. On leaving PiP, it makes the mini player visible
   * again if the scale mode stored by enterPictureInPicture was MINI. Example: a MINI player
   * enters PiP, so scaleMode becomes MINI; when PiP exits, miniPlayerVisible is set to true. If
   * the stored mode is FULL or null, nothing else happens.
   */
  override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    val viewModel = mainNavViewModel
    viewModel.pipActiveRelay.setOrPostValue(isInPictureInPictureMode)
    // A null stored mode counts as EMPTY, which never reopens the mini player.
    val scaleMode = viewModel.scaleMode.value ?: ScaleMode.EMPTY
    if (isInPictureInPictureMode) {
      Timber.tag("MainNavViewModel").e("pipMode entered")
    } else {
      if (scaleMode == ScaleMode.MINI) {
        viewModel.miniPlayerVisible.setOrPostValue(true)
      }
      Timber.tag("MainNavViewModel").e("pipMode exited")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.addSystemUiFlags(1024)

    val navController = navController
    // NavController calls a listener as soon as it is added if a destination is already current.
    // The first flag lets that call update only the screen label and the keyboard, not the mini
    // player.
    val onDestinationChangedListener = object : NavController.OnDestinationChangedListener {
      var first = true
      override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val viewModel = mainNavViewModel
        val isFirst = first
        // Both fields of the event get the destination label; a destination with no label sends
        // two empty strings.
        viewModel.screenLabel.value = ScreenViewEvent(
          destination.label?.toString() ?: "",
          destination.label?.toString() ?: ""
        )
        // A destination can ask to close the player by putting true under "close" in its back
        // stack entry's saved state; a missing entry counts as false.
        val close = controller.currentBackStackEntry?.savedStateHandle?.get<Boolean>("close")
        val closeRequested = close.orFalse()
        if (!isFirst) {
          val destinationId = destination.id
          // The two listed destination ids reset events instead. Any other destination closes the
          // mini player when "close" was set, and otherwise hides it.
          if (destinationId != 2131363072 && destinationId != 2131363845) {
            if (closeRequested) {
              viewModel.miniPlayerCloseRelay.setOrPostValue(Unit)
            } else {
              viewModel.miniPlayerVisible.setOrPostValue(false)
            }
          } else {
            viewModel.resetEvents.setOrPostValue(Unit)
          }
        }
        first = false
        // Runs on every call, the first one included, and hides the keyboard for whatever view has
        // focus.
        activity?.currentFocus?.let(KeyboardUtils::hide)
      }
    }
    navController.addOnDestinationChangedListener(onDestinationChangedListener)

    // When the user leaves the app, PiP params are built from the current playing info and posted
    // to pipParamsRequests, which is observed below. If no user-leave-hint owner is found, nothing
    // is registered and the app never enters PiP this way.
    findUserLeaveHintOwner()?.userLeaveHintDispatcher
      ?.addCallback(viewLifecycleOwner, true) { mainNavViewModel.pipParamsRequests.setOrPostValue(mainNavViewModel.buildPipParams(mainNavViewModel.currentContentPlayingInfo)) }

    val owner = viewLifecycleOwner
    // Each PiP request goes to enterPictureInPicture, which does its own checks before entering.
    mainNavViewModel.pipParamsRequests.observe(viewLifecycleOwner, Observer { enterPictureInPicture(it) })
    // Param updates are applied only while the activity is already in PiP; at other times they are
    // dropped.
    mainNavViewModel.pipParamsUpdates.observe(viewLifecycleOwner, Observer { if (requireActivity().isInPictureInPictureMode) requireActivity().setPictureInPictureParams(it) })
    // The share dialog is attached to the child fragment manager, so its lifetime is tied to this
    // fragment (the body of SwitchFunction's case 25).
    sharedNavigatorViewModel.shareEvent.observe(viewLifecycleOwner, Observer { ShareDialogFragment.Factory.newInstance(it).show(childFragmentManager, null) })

    val schemeViewModel = commonSchemeViewModel
    schemeViewModel.campaignId.observe(viewLifecycleOwner, Observer { welveViaNavigator.showCampaign(requireActivity(), it) })
    schemeViewModel.destination.observe(viewLifecycleOwner, Observer { welveViaNavigator.showHome(requireActivity(), it) })
    // Only a state carrying an end point is routed, and openSchemeEndPoint does the dispatch; a
    // null end point does nothing.
    schemeViewModel.state.observe(viewLifecycleOwner, Observer { it.endPoint?.let(::openSchemeEndPoint) })

    val almeLia = almeLiaViewModel
    val started = Lifecycle.State.STARTED
    // Each sign-in flow is collected only while the view is at least STARTED and is cancelled with
    // the view lifecycle scope, so navigation never runs on a stopped or destroyed view.
    almeLia.signInEventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(EmailLoginAction(it)) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    // SnsNavigationCoroutine is built with this fragment and invoked once with each sign-up event.
    almeLia.signUpEventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { SnsNavigationCoroutine(this)(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    // JoinInfoNavigator, PassObjectNavigator and DormantAccountNavigator below each get the event
    // and this fragment, and do their own navigation.
    almeLia.selectEventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { JoinInfoNavigator(it, this).navigate() }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    almeLia.backEventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { navController.navigate(ActionToIdPasswordLoginNavDestFragment(it)) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    almeLia.resultEventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { PassObjectNavigator(it, this).navigate() }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    almeLia.closeEventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { DormantAccountNavigator(it, this).navigate() }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    val dialog = webFlowDialogViewModel
    // Web dialog events move to full-screen web pages, user pages, the cart, players or other
    // activities; each is observed with the view lifecycle.
    dialog.dialogNavEvent.observe(owner, Observer { navigateToWeb(it) })
    // Same as navigateToWeb, except that the action type chosen uses the newer animation.
    dialog.newAnimationNavEvent.observe(owner, Observer { navigateSafely(navController, ActionToGripWebFragmentWithNewAnimation(it.webFragmentArgs, it.webDestType), null) })
    dialog.profileNavEvent.observe(owner, Observer { navController.navigate(ActionToUserPage(it.userId, it.userPageTabType)) })
    // The cart always opens with a None referrer.
    dialog.cartNavEvent.observe(owner, Observer { navigateSafely(navController, ActionToGripWebFragment(it, WebDestinationType.Cart(Referrer.None)), null) })
    // The dialog's dismiss event hides the mini-player layout, not the dialog itself.
    dialog.dismissEvent.observe(owner, Observer { requireBinding().minifyLayout.hide() })
    // A web page dialog's close that its page leaves unhandled closes the web page dialog on top.
    dialog.backEvent.observe(owner, Observer { webDialogs(requireActivity().supportFragmentManager).lastOrNull()?.dismissAllowingStateLoss() })
    dialog.quickContentsEvent.observe(owner, Observer { playQuickContents(it) })
    dialog.productContentEvent.observe(owner, Observer { playGarteTo(it) })
    dialog.historyTabEvent.observe(owner, Observer { navController.navigate(ActionToMyHistoryFragment(it.myHistoryPageTabType)) })
    // Builds a shorts-list play request from the event through the Destination helper and
    // navigates by that request with slide options.
    dialog.tokenCountEvent.observe(owner, Observer { navController.safeNavigate(Destination.WebCallbackShortsListPlay.buildUriRequest(requireContext(), it), Destination.createSlideOptions()) })
    // The view model supplies the whole Intent, and it is started as-is.
    dialog.intentEvent.observe(owner, Observer { startActivity(it) })

    // The live player's navigator: the user page, inquiry, phone change and map go to the graph;
    // finish and reset both hide the mini-player layout.
    val live = liveNavigatorViewModel
    live.userPageEvent.observe(owner, Observer { navController.navigate(ActionToUserPage(it.userId, it.userPageTabType)) })
    live.finishEvent.observe(owner, Observer { requireBinding().minifyLayout.hide() })
    live.resetEvent.observe(owner, Observer { requireBinding().minifyLayout.hide() })
    live.contentEvent.observe(owner, Observer { navController.navigate(ActionToInquiryByUserFragment(it.userId)) })
    live.pageEvent.observe(owner, Observer { navController.navigate(ActionToModifyPhoneNumberFragment(it.phoneNumber, it.phoneNumberAuth)) })
    live.mapEvent.observe(owner, Observer { navController.navigate(ActionToMapNavDestFragment(it.mapParam)) })
    // Goes through the static helper, with this fragment passed explicitly.
    live.recommendEvent.observe(owner, Observer { playRecommendedContents(this, it) })

    // The same pattern for the renteNix player: dismiss and back both hide the layout, and content
    // opens the highlight maker.
    val renteNix = renteNixNavigatorViewModel
    renteNix.userPageEvent.observe(owner, Observer { navController.navigate(ActionToUserPage(it.userId, it.userPageTabType)) })
    renteNix.dismissEvent.observe(owner, Observer { requireBinding().minifyLayout.hide() })
    renteNix.backEvent.observe(owner, Observer { requireBinding().minifyLayout.hide() })
    renteNix.contentEvent.observe(owner, Observer { navController.navigate(ActionToMakeHighlightNavDestFragment(it.content)) })
    renteNix.mapEvent.observe(owner, Observer { navController.navigate(ActionToMapNavDestFragment(it.mapParam)) })
    renteNix.recommendEvent.observe(owner, Observer { playRecommendedContents(this, it) })

    // A login-state change (the main tab's refresh request) starts the graph over from a new main tab, as signing out does.
    mainTabNavigatorViewModel.refreshEvent.observe(owner, Observer { navController.navigate(R.id.mainTabNavDestFragment, null, NavOptions.Builder().setPopUpTo(R.id.mainTabNavDestFragment, true).build()) })
    // The web flow's quick-play and product events reuse the same player entry points as the
    // dialog events.
    webFlowViewModel.quickContentsPlayEvent.observe(owner, Observer { playQuickContents(it!!) })
    webFlowViewModel.productDetailEvent.observe(owner, Observer { playGarteTo(it!!) })
    // Each playContents call pairs a play type with the Param class of the matching play screen.
    // The class, the type and it.param have to stay in sync, or the cast fails.
    searchContentViewModel.playEvent.observe(owner, Observer { playContents(ContentsPlayType.SEARCH, SearchContentsPlayNavDestFragment.Param::class.java, it.param) })
    searchHomeViewModel.quickContentsPlayEvents.observe(owner, Observer { playQuickContents(it) })
    searchHomeViewModel.longIdEvents.observe(owner, Observer { navController.navigate(ActionToProductTagNavFragmentSingleTop(it.tagSeq)) })
    // Both user content and my content play as USER with the same Param class.
    contentsUserViewModel.playArgs.observe(owner, Observer { playContents(ContentsPlayType.USER, UserContentsPlayNavDestFragment.Param::class.java, it.param) })
    tagContentsViewModel.playNavigationEvent.observe(owner, Observer { playContents(ContentsPlayType.TAG, TagContentsPlayNavDestFragment.Param::class.java, it.param) })
    categoryContentsViewModel.pendingNavigation.observe(owner, Observer { playContents(ContentsPlayType.CATEGORY, CategoryContentsPlayNavDestFragment.Param::class.java, it.param) })
    contentExhibitionViewModel.contentExhibitionPlayEvent.observe(owner, Observer { playContents(ContentsPlayType.EXHIBITION, ExhibitionContentsPlayNavDestFragment.Param::class.java, it.param) })
    myHistoryViewModel.contentPlayEvent.observe(owner, Observer { playContents(ContentsPlayType.MY_HISTORY, MyHistoryContentsPlayNavDestFragment.Param::class.java, it.param) })
    myContentsViewModel.userContentsPlayNavigation.observe(owner, Observer { playContents(ContentsPlayType.USER, UserContentsPlayNavDestFragment.Param::class.java, it.param) })

    // The discover tab's four events: home and quick use their own methods, while media and
    // promotion go through playContents.
    discoverNavigatorViewModel.homeContentsPlayEvent.observe(owner, Observer { playDiscoverHomeContents(it!!) })
    discoverNavigatorViewModel.quickContentsPlayEvent.observe(owner, Observer { playQuickContents(it!!) })
    discoverNavigatorViewModel.mediaContentPlayEvent.observe(owner, Observer { playContents(ContentsPlayType.MEDIA, MediaContentPlayNavDestFragment.Param::class.java, it!!.param) })
    discoverNavigatorViewModel.promotionContentPlayEvent.observe(owner, Observer { playContents(ContentsPlayType.PROMOTION, PromotionContentPlayNavDestFragment.Param::class.java, it!!.param) })

    // Each of these sources ends in quick play or follow play. Schedule reservation details open
    // as a web page instead.
    storeNavigatorViewModel.quickContentsPlayEvents.observe(owner, Observer { playQuickContents(it) })
    gripperRankingViewModel.playEventLive.observe(owner, Observer { playQuickContents(it) })
    cardListViewModel.followContentsPlayEvent.observe(owner, Observer { playFollowContents(it) })
    reviewDetailViewModel.quickPlayEvent.observe(owner, Observer { playQuickContents(it) })
    scheduleListViewModel.quickContentsPlayNavigation.observe(owner, Observer { playQuickContents(it) })
    scheduleListViewModel.reservationDetailNavigation.observe(owner, Observer { navigateToWeb(it) })
    followingNavigatorViewModel.navigateToContentPlayFromFollowing.observe(owner, Observer { playFollowContents(it) })
    followingNavigatorViewModel.navigateToDetail.observe(owner, Observer { playQuickContents(it) })
    followingUserListViewModel.playEvent.observe(owner, Observer { playQuickContents(it) })
    recommendUserListViewModel.playEvent.observe(owner, Observer { playQuickContents(it) })
    activityNavigatorViewModel.quickContentsPlayEvent.observe(owner, Observer { playQuickContents(it) })
    followerUserListViewModel.playRequestEvents.observe(owner, Observer { playQuickContents(it) })
    cardListViewModel.quickContentsPlayEvent.observe(owner, Observer { playQuickContents(it) })
    corecontentPlayNavViewModel.navEvent.observe(owner, Observer { playDiscoverHomeContents(it) })

    // The layout keeps these in lists, and they are added every time a view is created for this
    // fragment.
    requireBinding().minifyLayout.scaleChangeListeners.add(MinifyFragmentListener(this))
    requireBinding().minifyLayout.resetListeners.add(MinifyCollapseListener(this))

    val story = storySharedViewModel
    // A story page's content plays in quick play, with the page as the log referrer.
    story.pageSelections.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { (content, pageId) -> playQuickContents(QuickContentsPlayNavDestArgs(QuickContentsPlayNavDestFragment.Param(content, null, null, null, PageLogReferrer.Page(pageId, null), true))) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    // A story signal carries a reservation id, which opens its reservation detail page.
    story.signals.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach(::navigateToReservationDetail)
      .launchIn(viewLifecycleOwner.lifecycleScope)

    val shortsNavigator = shortsNavigatorViewModel
    // A shorts navigation request plays in quick play with the page referrer "shorts".
    shortsNavigator.navigationRequestFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { playQuickContents(QuickContentsPlayNavDestArgs(QuickContentsPlayNavDestFragment.Param(it, null, null, null, PageLogReferrer.Page("shorts", null), true))) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    shortsNavigator.shortsEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach(::navigateToReservationDetail)
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Feed-list events play in quick play with the page referrer "following".
    feedListNavigatorViewModel.eventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { playQuickContents(QuickContentsPlayNavDestArgs(QuickContentsPlayNavDestFragment.Param(it, null, null, null, PageLogReferrer.Page("following", null), true))) }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // The back callback is enabled exactly while the last visibility value was true. A disabled
    // callback lets other back handlers take the press.
    shortsSharedViewModel.visibilityFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { backCallback.isEnabled = it }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Each popular-content event is handled by a new ObservePopularPlayCoroutine built with this
    // fragment.
    popularContentSharedViewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { ObservePopularPlayCoroutine(it, this).observe() }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    val feedShared = feedSharedViewModel
    // Feed events get a new ObserveFeedPlayCoroutine; the second flow carries reservation ids.
    feedShared.eventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { ObserveFeedPlayCoroutine(it, this).observe() }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    feedShared.secondFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach(::navigateToReservationDetail)
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Each profile navigation event is handled by a new MainNavEventObserver built with this
    // fragment.
    profileNavigatorViewModel.navigationEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
      .onEach { MainNavEventObserver(this).onEvent(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Collected only while the view is at least STARTED, in the view lifecycle scope.
    val toastMessages = welveViaEventHandler.toastMessages.flowWithLifecycle(viewLifecycleOwner.lifecycle, started)
    val toastViewModel = commonToastViewModel
    toastMessages
      .onEach(toastViewModel::showTopSecondaryToast)
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Scheme handling of the shared scheme view model (its own method, which R8 had inlined here):
    // the relayed links and the install's deferred link.
    schemeViewModel.bindApplicationScheme()
  }

  /**
   * Moves the player and the nav host between two states inside the caller's transaction, and
   * commits nothing itself. Active means the player may reach RESUMED while the host is capped at
   * STARTED and hidden. Inactive means the player is capped at STARTED and the host may resume and
   * is shown. It does nothing when needsLifecycleSwitch says the current state already fits.
   */
  fun applyPlayerLifecycle(transaction: FragmentTransaction, fragment: Fragment?, active: Boolean) {
    if (needsLifecycleSwitch(fragment, active)) {
      // With no player fragment, an active request falls to the inactive path, so the host is
      // never hidden without a player to show.
      if (active && fragment != null) {
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        Timber.tag("MainNavViewModel").e("player activated")
        transaction.setMaxLifecycle(mainNavHostFragment, Lifecycle.State.STARTED)
        transaction.hide(mainNavHostFragment)
      } else {
        if (fragment != null) {
          // With a null fragment, only the host is changed.
          transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }
        Timber.tag("MainNavViewModel").e("player inactivated")
        transaction.setMaxLifecycle(mainNavHostFragment, Lifecycle.State.RESUMED)
        transaction.show(mainNavHostFragment)
      }
    }
  }

  /**
   * While shorts are visible, a back press is consumed. The layout is settled only if its scroller
   * has finished, so a running scroll is not cut off. Otherwise the press turns mini mode off.
   */
  fun handleBackPressed() {
    if (shortsSharedViewModel.visibility.value) {
      val minifyLayout = requireBinding().minifyLayout
      if (minifyLayout.scroller.isFinished) {
        minifyLayout.settle()
      }
      return
    }
    // Reached only when shorts visibility is false but the callback is enabled, since the enabled
    // flag is set from the shorts visibility flow.
    requireBinding().minifyLayout.setMiniMode(false)
  }

  /**
   * Enters PiP only when the edge scroller has finished and the layout shows something. On success
   * it stops the layout's animations and puts content back to scale 1 and zero offset, so the PiP
   * window shows it unscaled.
   */
  fun enterPictureInPicture(params: PictureInPictureParams) {
    val layout = requireBinding().minifyLayout
    // If an edge scroll is still running or the layout is EMPTY, the request is ignored without
    // entering PiP.
    if (layout.edgeScroller.isFinished && layout.scaleMode != ScaleMode.EMPTY) {
      // Stored before entering, so onPictureInPictureModeChanged can bring the mini player back
      // when PiP ends.
      mainNavViewModel.scaleMode.value = layout.scaleMode
      try {
        // The feature check comes first, and enterPictureInPictureMode reports whether PiP was
        // entered; the layout is reset only when both are true.
        if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
          && requireActivity().enterPictureInPictureMode(params)
        ) {
          val minifyLayout = requireBinding().minifyLayout
          minifyLayout.abortAllAnimations()
          if (minifyLayout.hasContent()) {
            val content = minifyLayout.contentView
            // Scales about the content view's own pivot to 1 on both axes, undoing any mini or
            // transition scale.
            minifyLayout.scaleTo(1f, 1f, content.pivotX, content.pivotY)
            minifyLayout.setContentTranslation(0, 0)
          }
          minifyLayout.postInvalidateOnAnimation()
        }
      } catch (exception: Throwable) {
        Timber.tag("MainNavActivity").e(exception)
      }
    }
  }

  /**
   * Opens a link's end point with the call the program uses for that screen elsewhere; the others
   * wait on the end-point router (`MainNavRouter`), which is out.
   */
  fun openSchemeEndPoint(endPoint: SchemeEndPoint) {
    // End points declared as objects, such as Streamer below, are matched by equality without
    // "is", and the rest by type.
    when (endPoint) {
      is SchemeEndPoint.UserPage -> navController.navigate(ActionToUserPage(endPoint.userId, endPoint.tabType))
      is SchemeEndPoint.QuickPlay -> playQuickContents(QuickContentsPlayNavDestArgs(QuickContentsPlayNavDestFragment.Param(endPoint.contentKey, null, null, endPoint.commentSeq, endPoint.referrer, true)))
      is SchemeEndPoint.ReservationDetail -> navigateToReservationDetail(endPoint.reservationId)
      is SchemeEndPoint.WelveViaCampaign -> welveViaNavigator.showCampaign(requireActivity(), endPoint.campaignId)
      is SchemeEndPoint.WelveViaHome -> welveViaNavigator.showHome(requireActivity(), null)
      is SchemeEndPoint.ContentTag -> navController.navigate(ContentTagNavAction(endPoint.tagSeq))
      is SchemeEndPoint.UserFollowers -> navController.navigate(FollowerUserListAction(endPoint.userId, null, endPoint.sort))
      is SchemeEndPoint.UserFollowings -> navController.navigate(FollowingUserListAction(endPoint.userId, null, endPoint.sort))
      is SchemeEndPoint.StoryDetail -> navController.safeNavigate(Destination.StoryDetail.buildUriRequest(requireContext(), endPoint.storyId), Destination.createSlideOptions())
      is SchemeEndPoint.HashtagStoryList -> navController.safeNavigate(Destination.HashtagStoryList.buildUriRequest(requireContext(), endPoint.hashtag), Destination.createSlideOptions())
      is SchemeEndPoint.CategoryDetail -> navController.safeNavigate(Destination.CategoryContent.buildUriRequest(requireContext(), endPoint.categorySeq), Destination.createSlideOptions())
      is SchemeEndPoint.StoryList -> navController.safeNavigate(Destination.StoryList.buildUriRequest(requireContext(), endPoint.userId, null, endPoint.storyType), Destination.createSlideOptions())
      is SchemeEndPoint.PlayShortsByTag -> navController.safeNavigate(Destination.TagShortsListPlay.buildUriRequest(requireContext(), endPoint.navId), Destination.createSlideOptions())
      is SchemeEndPoint.QuickPlayShorts -> navController.safeNavigate(Destination.QuickShortsListPlay.buildUriRequest(requireContext(), endPoint.navId), Destination.createSlideOptions())
      is SchemeEndPoint.CreateLive -> navController.navigate(ActionToGalnoToPermissionFragment(endPoint.type))
      // Streamer opens the same permission screen as CreateLive, but with default arguments
      // instead of a type.
      SchemeEndPoint.Streamer -> navController.navigate(ActionToGalnoToPermissionFragment())
      is SchemeEndPoint.ProductTag -> navController.navigate(ActionToProductTagNavFragmentSingleTop(endPoint.tagSeq))
      is SchemeEndPoint.ReviewDetail -> navController.navigate(ReviewDetailNavAction(ReviewDetailNavDestFragment.Param(endPoint.reviewSeq, endPoint.commentSeq)))
      is SchemeEndPoint.EditSellerProfile -> navController.navigate(ActionToProfileEditFragment(endPoint.userId))
      is SchemeEndPoint.MyHistory -> navController.navigate(ActionToMyHistoryFragment())
      is SchemeEndPoint.GripRun -> navController.navigate(ActionToGripRunFragment(endPoint.inviteCode, WebFragmentArgs.GripRun, WebDestinationType.GripRun(endPoint.queryParams)))
      is SchemeEndPoint.ProductDetail -> navigateToWeb(WebFragmentNavArgs(WebFragmentArgs.ProductDetail, WebDestinationType.ProductDetail(endPoint.productId, endPoint.referrer)))
      is SchemeEndPoint.ProductReview -> navigateToWeb(WebFragmentNavArgs(WebFragmentArgs.ProductReviews, WebDestinationType.ProductReviews(endPoint.tab)))
      is SchemeEndPoint.MyCoupons -> navigateToWeb(WebFragmentNavArgs(WebFragmentArgs.CouponList, WebDestinationType.CouponList))
      is SchemeEndPoint.Event -> navigateToWeb(WebFragmentNavArgs(WebFragmentArgs.Event, WebDestinationType.Event))
      is SchemeEndPoint.OrderAndDelivery -> navigateToWeb(WebFragmentNavArgs(WebFragmentArgs.OrderAndDelivery, WebDestinationType.OrderAndDelivery))
      is SchemeEndPoint.GarteTo -> playGarteTo(GarteToFragmentArgs(endPoint.productId, endPoint.contentId))
      is SchemeEndPoint.MainTab -> mainTabControllerViewModel.emitSwitchMainTab(endPoint.tabParam)
      is SchemeEndPoint.ContentShareDialog -> ShareDialogFragment.Factory.newInstance(ShareDialogFragmentArgs(endPoint.shareData, false)).show(childFragmentManager, null)
      is SchemeEndPoint.LoginDialog -> AlmeLiaDialogFragment().apply { arguments = bundleOf("scheme" to endPoint.schemeUrl) }.show(childFragmentManager, null)
      is SchemeEndPoint.ExternalBrowser -> startActivity(Intent(Intent.ACTION_VIEW, endPoint.uri))
      SchemeEndPoint.ModifyMail -> navController.navigate(ActionToModifyEmailFragment())
      // Settings, guest settings and notifications navigate by action id; the destinations that
      // follow navigate by destination id.
      SchemeEndPoint.Setting -> navController.navigate(ActionOnlyNavDirections(R.id.actionToSettingsNavDestFragment))
      SchemeEndPoint.GuestSetting -> navController.navigate(ActionOnlyNavDirections(R.id.actionToGuestSettings))
      SchemeEndPoint.Notification -> navController.navigate(ActionOnlyNavDirections(R.id.actionToActivityNavDestFragment))
      SchemeEndPoint.NotificationSetting -> navController.navigate(R.id.notificationSettingsNavDestFragment)
      SchemeEndPoint.DiscoverSchedule -> navController.navigate(R.id.scheduleFragment)
      is SchemeEndPoint.ProductExhibition -> navController.navigate(R.id.productExhibitionNavDestFragment, ProductExhibitionNavDestFragmentArgs(endPoint.exhibitionSeq).toBundle())
      SchemeEndPoint.SellerRanking -> navController.navigate(R.id.gripperRankingTabDetailNavDestFragment)
      // The chat opens over the messenger once Channel Talk has booted the signed-in user (a guest boots anonymously).
      is SchemeEndPoint.ChannelIoChat -> ChannelBoot.boot(ChannelBoot.pendingBoot ?: BootConfigExt(memberId = null, profile = null), OpenChatCallback(requireActivity(), endPoint.chatId, null))
      else -> Timber.tag("MainNavFragment").d("unrouted end point %s", endPoint)
    }
  }

  /**
   * Sends every web page through navigateSafely with no options. Dialog events, schedule details
   * and the product, review, coupon, event and order end points all use it.
   */
  fun navigateToWeb(args: WebFragmentNavArgs) {
    val navController = navController
    val webFragmentArgs = args.webFragmentArgs
    val webDestType = args.webDestType
    navigateSafely(navController, ActionToGripWebFragment(webFragmentArgs, webDestType), null)
  }

  /**
   * Opens the reservation detail web page for an id, with a direct navigate call and not
   * navigateSafely. Story signals, shorts events, the feed's second flow and the ReservationDetail
   * end point all use it.
   */
  fun navigateToReservationDetail(broadcastId: String) {
    val navController = navController
    navController.navigate(
      ActionToGripWebFragment(
        WebFragmentArgs.ReservationDetail,
        WebDestinationType.ReservationDetail(broadcastId)
      )
    )
  }

  // True when the player and the nav host are not yet in the requested active/inactive state.
  fun needsLifecycleSwitch(fragment: Fragment?, active: Boolean): Boolean {
    if (fragment != null) {
      val resumed = fragment.isResumed
      val hostResumed = mainNavHostFragment.isResumed
      // Worked cases: active with the player resumed and the host not resumed gives false, since
      // it is already active. Active with both resumed gives true. Inactive with the player
      // resumed gives true.
      if (active && (!resumed || hostResumed) || !active && (resumed || !hostResumed)) {
        return true
      }
    } else if (active && mainNavHostFragment.isResumed || !active && !mainNavHostFragment.isResumed) {
      return true
    }
    return false
  }

  /** The web page dialogs shown under [manager], depth first: one opened from another comes after it. */
  private fun webDialogs(manager: androidx.fragment.app.FragmentManager): List<WebFlowDialogFragment> =
    manager.fragments.flatMap { listOfNotNull(it as? WebFlowDialogFragment) + webDialogs(it.childFragmentManager) }

  companion object {

    /**
     * Switches the current player active or inactive without changing content. A transaction is
     * created and committed only when a switch is needed, so repeated calls in the same state
     * commit nothing.
     */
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

    /**
     * Returns the nav host's primary navigation fragment, which is usually the current graph
     * screen, or this fragment when there is none.
     */
    @JvmStatic
    fun currentNavFragment(fragment: MainNavFragment): Fragment {
      val primaryFragment = fragment.mainNavHostFragment.childFragmentManager.primaryNavigationFragment
      return primaryFragment ?: fragment
    }

    /**
     * Packs a recommended-content Param under "param", with the same Parcelable or Serializable
     * test, and shows it as RECOMMENDED. Live and renteNix recommend events call it with this
     * fragment.
     */
    @JvmStatic
    fun playRecommendedContents(fragment: MainNavFragment, args: RecommendedContentsPlayNavDestFragmentArgs) {
      val type = ContentsPlayType.RECOMMENDED
      val bundle = Bundle()
      val param = args.param
      // The test is on the static Param class, so every call takes the same branch, and a class
      // with neither interface throws before the player is touched.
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
