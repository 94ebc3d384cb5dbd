/*
 * Turns one held object into a value chosen by requestCode: invoke casts factoryImpl to the type
 * that code expects, then builds a dependency bundle from its members, runs a side effect and
 * returns Unit, or returns a value read from it. The caller must pair each requestCode with an
 * object of the matching type, otherwise the cast throws ClassCastException. Codes 0 to 14 have
 * their own branches, and every other Int, negative ones included, falls to the else branch. Only
 * the two constructor fields are kept, each call builds new objects, and lazy values read through
 * .value are first created during invoke if they were not yet.
 */
package fragment.value.factory

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.callbacks5.ForwardingFunction
import app.common.findAncestorFragment
import app.convert.BundleValueReader
import app.coupon.dialog.TitleTextChangeHolder
import app.dialog.DialogFragmentHolder
import app.dialog.streaming.UpdateStreamingDialogHolder
import app.dispatch9.TaggedLambda
import app.zalvofen.NavigationRefAdapter
import app.zalvofen.NavigationTargetRefAdapter
import app.zalvofen.WebNavigationRefAdapter
import app.factory5.FragmentDependencyProvider
import app.factory5.FragmentProvider
import app.fragmentmanager.ParentFragmentManagerHolder
import app.handlers.GalnoToDispatchLambda
import show.grip.presentation.galnoto.GalnoToViewModel
import app.galnoto.stream.GalnoToStreamingDependencies
import app.login.idpassword.IdPasswordLoginNavDestFragmentArgs
import app.nav.args2.MethodCache
import app.navigation.findNavController
import app.profile.nav2.ProfileEditDependencies
import app.dispatch2.MemberReferenceFunction
import app.sylalin.SylaLinTextChangeHandler
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.profile.ui.profile.edit.view.ProfileEditFragment
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.shorts.ui.history.view.fragment.ShortsHistoryListFragment
import co.dalleno.shorts.ui.play.view.fragment.ShortsFragment
import co.dalleno.story.ui.comment.StoryCommentDialogFragment
import connection.ConnectionHolder
import following.list.FollowingAdapter
import java.lang.reflect.Method
import live.grip.presentation.launch.view.GripLiveLaunchFragment
import live.grip.presentation.streamer.update.view.fragment.GripLiveUpdateStreamingDialogFragment
import marketing.MarketingSettingsViewModel
import profile.media.ProfileMediaPickerHost
import shorts.history.ShortsHistoryListActions
import app.sign.dialog.ShortsNavigatorDeps
import show.grip.presentation.gameresult.GameResultDialogFragment
import show.grip.presentation.gameresult.ox.OxResultFragment
import show.grip.presentation.idpasswordlogin.IdPasswordLoginFactory
import show.grip.presentation.idpasswordlogin.IdPasswordLoginNavDestFragment
import show.grip.presentation.idpasswordlogin.IdPasswordLoginNavViewModel
import show.grip.presentation.dortadex.livecouponlist.view.fragment.LiveCouponListFragment

// Produces a value for the held target; requestCode selects which value is built.
public class FragmentValueProvider public constructor (@JvmField val factoryImpl: Any?, @JvmField val requestCode: Int) : () -> Any? {
   /**
    * Each call evaluates the branch again, so holders and handlers returned by two calls are
    * distinct objects built from whatever state factoryImpl has at that moment.
    */
   override fun invoke(): Any? {
      when(requestCode) {
         0 -> {
            val fragment = factoryImpl as ShortsFragment
            // requireContext and findNavController are bound references and run only when the deps
            // call them, while the navigator view model below is taken from its lazy right now.
            val requireContext = fragment::requireContext
            val findNavController = fragment::findNavController
            val navigatorViewModel = fragment.navigatorViewModelLazy.value
            return ShortsNavigatorDeps(requireContext, findNavController, navigatorViewModel)
         }
         1 -> {
            FeedRecommendListFragment.INITIAL_INDEX
            // The adapter is built with the view model that getRecommendViewModel returns at this
            // call.
            val model = (factoryImpl as FeedRecommendListFragment).getRecommendViewModel()
            return FollowingAdapter(model)
         }
         2 -> {
            (factoryImpl as (Boolean) -> Unit).invoke(false)
            return Unit
         }
         3 -> {
            (factoryImpl as MarketingSettingsViewModel).changeNotifier.notifyChange()
            return Unit
         }
         4 -> {
            val fragment = factoryImpl as LiveCouponListFragment
            // The fragment is wrapped in a TaggedLambda, and the holder receives that lambda
            // rather than the fragment itself.
            return TitleTextChangeHolder(TaggedLambda(fragment, 6))
         }
         5 -> {
            // parentFragmentManager is read at invoke time; the Android Fragment getter throws
            // IllegalStateException when the fragment is not attached to a fragment manager.
            val parentFragmentManager = (factoryImpl as GripLiveLaunchFragment).parentFragmentManager
            return ParentFragmentManagerHolder(parentFragmentManager)
         }
         6 -> {
            val fragment = factoryImpl as ProfileEditFragment
            // Navigation stays deferred through the bound reference, while the four lazies below
            // are forced in this order: toast, navigator, shared view model, dialog shower.
            val findNavController = fragment::findNavController
            val toastViewModel = fragment.toastViewModelLazy.value
            val navigatorViewModel = fragment.navigatorViewModelLazy.value
            val sharedViewModel = fragment.sharedViewModelLazy.value
            val dialogShower = fragment.dialogShowerLazy.value
            return ProfileEditDependencies(
               findNavController,
               toastViewModel,
               navigatorViewModel,
               sharedViewModel,
               dialogShower
            )
         }
         7 -> {
            val fragment = factoryImpl as ProfileFragment
            // The fragment provider and the dependency provider are built over the same fragment
            // with the same code, 8.
            val fragmentProvider = FragmentProvider(fragment, 8)
            val dependencyProvider = FragmentDependencyProvider(fragment, 8)
            val actionsListener = ProfileFragment.ProfileActionsListener(fragment)
            val resultLauncher = fragment.resultLauncher
            return ProfileMediaPickerHost(fragmentProvider, dependencyProvider, actionsListener, resultLauncher)
         }
         // Code 8 just wraps the dialog fragment in a holder, with nothing read from it.
         8 -> return DialogFragmentHolder(factoryImpl as StoryCommentDialogFragment)
         9 -> {
            // Looks for a GameResultDialogFragment among the fragment's ancestors, so code 9 works
            // only while the OxResultFragment sits inside that dialog; when none is found, an
            // IllegalArgumentException is thrown.
            val fragment = findAncestorFragment(factoryImpl as OxResultFragment, GameResultDialogFragment::class.java)
            if (fragment == null) {
               throw IllegalArgumentException("Required value was null.".toString())
            }
            return fragment
         }
         10 -> {
            val fragment = factoryImpl as ShortsHistoryListFragment
            val model = fragment.getViewModel()
            // Each handler is a bound reference to the view model that getViewModel returns at
            // this point, so later calls go to that instance even if the fragment's view model
            // changes.
            val onItemClicked = model::onItemClicked
            val model1 = fragment.getViewModel()
            val onProfileClicked = model1::onProfileClicked
            // The presenter lazy is forced here, and showSelectorDialog is bound to that instance.
            val presenter = fragment.presenterLazy.value
            val showSelectorDialog = presenter::showSelectorDialog
            val model2 = fragment.getViewModel()
            val onRefreshed = model2::onRefreshed
            val model3 = fragment.getViewModel()
            val onErrorReceived = model3::onErrorReceived
            return ShortsHistoryListActions(
               onItemClicked,
               onProfileClicked,
               showSelectorDialog,
               onRefreshed,
               onErrorReceived
            )
         }
         11 -> {
            // Reads the Long saved under reservationStartTimeMillis from the SavedStateHandle and
            // passes it through BundleValueReader.orZero.
            val startTimeMillis = BundleValueReader.orZero(
               (factoryImpl as SavedStateHandle).get<Long>("reservationStartTimeMillis")
            )
            // A time of 0L comes back as null; any other value, e.g. 5000L, comes back unchanged
            // as a boxed Long.
            return if (startTimeMillis != 0L) startTimeMillis else null
         }
         12 -> {
            (factoryImpl as ConnectionHolder).connection.end()
            return Unit
         }
         13 -> {
            val viewModel = factoryImpl as GalnoToViewModel
            // The live state, stream status and RTMP info are read once now, so the deps hold
            // these values as they were at this call.
            val liveState = viewModel.liveStateHolder.liveState
            val isWifiConnected = viewModel.networkMonitor.isWifiConnected
            // observe is called here, so the flow is produced at invoke time from the Wi-Fi
            // connectivity monitor.
            val wifiConnectedFlow = isWifiConnected.connectivity.observe()
            val streamStatus = viewModel.streamStatus
            // Each subject or camera is wrapped in a handler object together with a fixed code
            // that is passed on unread here.
            val cameraHandler = GalnoToDispatchLambda(viewModel.camera, 1)
            val streamConfigHandler = SylaLinTextChangeHandler(viewModel.streamConfigSubject, 2)
            val primaryIntHandler = ForwardingFunction(viewModel.primaryIntSubject, 3)
            val streamSettingsHandler = MemberReferenceFunction(viewModel.streamSettingsSubject, 4)
            val streamEventHandler = NavigationRefAdapter(viewModel.streamEventSubject, 6)
            val secondaryIntHandler = WebNavigationRefAdapter(viewModel.secondaryIntSubject, 3)
            val previewSizeHandler = NavigationTargetRefAdapter(viewModel.previewSize, 3)
            val rtmpStreamInfo = viewModel.rtmpStreamInfo
            // Argument order must match the GalnoToStreamingDependencies constructor, since
            // several parameters share the same type and a swap would still compile.
            return GalnoToStreamingDependencies(
               viewModel.galnoToItem,
               liveState,
               viewModel.primaryObservable,
               wifiConnectedFlow,
               streamStatus,
               viewModel.smoothFilter,
               viewModel.brightnessFilter,
               viewModel.lutFilter,
               viewModel.secondaryObservable,
               viewModel.enabledFlow,
               viewModel.floatFlow,
               cameraHandler,
               streamConfigHandler,
               primaryIntHandler,
               streamSettingsHandler,
               streamEventHandler,
               secondaryIntHandler,
               previewSizeHandler,
               rtmpStreamInfo
            )
         }
         14 -> {
            // The KClass is the cache key that the fromBundle lookup below uses.
            val navArgsClass = IdPasswordLoginNavDestFragmentArgs::class
            val fragment = factoryImpl as IdPasswordLoginNavDestFragment
            val argumentProducer = IdPasswordLoginNavDestFragment.ArgumentsProducer(fragment)
            val factory = fragment.idPasswordLoginViewModelFactory
            val toastViewModel = fragment.toastViewModelLazy.value
            val navEventViewModel = fragment.navEventViewModelLazy.value
            val accountViewModel = fragment.accountViewModelLazy.value
            // The argument producer is run now and its result cast to Bundle; a result of any
            // other type throws ClassCastException.
            val bundle = argumentProducer.invoke() as Bundle
            // The fromBundle method is looked up once per args class and cached
            val methodMap = MethodCache.methodMap
            // On a miss, fromBundle is fetched by reflection using MethodCache.methodSignature as
            // parameter types and stored under the KClass, and later calls reuse it; getMethod
            // throws NoSuchMethodException if no public method with that signature exists.
            var method: Method? = methodMap[navArgsClass]
            if (method == null) {
               method = navArgsClass.java.getMethod("fromBundle", *MethodCache.methodSignature)
               methodMap.put(navArgsClass, method)
            }
            // fromBundle is static, so it is invoked with a null receiver, and its result is cast
            // to the args type.
            val args = method.invoke(null, bundle) as IdPasswordLoginNavDestFragmentArgs
            // Each provider's get() is called once per invoke, and checkArgument receives each
            // value with its position, 1 to 21, in the same order as the view model constructor
            // parameters.
            val application = factory.applicationProvider.get()
            IdPasswordLoginFactory.checkArgument(1, application)
            val appState = factory.appStateProvider.get()
            IdPasswordLoginFactory.checkArgument(2, appState)
            val tokenManager = factory.tokenManagerProvider.get()
            IdPasswordLoginFactory.checkArgument(3, tokenManager)
            val bannerUpdater = factory.bannerUpdaterProvider.get()
            IdPasswordLoginFactory.checkArgument(4, bannerUpdater)
            val shoppingTabController = factory.shoppingTabControllerProvider.get()
            IdPasswordLoginFactory.checkArgument(5, shoppingTabController)
            val splashUpdater = factory.splashUpdaterProvider.get()
            IdPasswordLoginFactory.checkArgument(6, splashUpdater)
            val myUserManager = factory.myUserManagerProvider.get()
            IdPasswordLoginFactory.checkArgument(7, myUserManager)
            val webUrlUseCase = factory.webUrlUseCaseProvider.get()
            IdPasswordLoginFactory.checkArgument(8, webUrlUseCase)
            val likeIconUpdater = factory.likeIconUpdaterProvider.get()
            IdPasswordLoginFactory.checkArgument(9, likeIconUpdater)
            val lantaVikUpdater = factory.lantaVikUpdaterProvider.get()
            IdPasswordLoginFactory.checkArgument(10, lantaVikUpdater)
            val termsAgreementController = factory.termsAgreementControllerProvider.get()
            IdPasswordLoginFactory.checkArgument(11, termsAgreementController)
            val noticeTimestampUpdater = factory.noticeTimestampUpdaterProvider.get()
            IdPasswordLoginFactory.checkArgument(12, noticeTimestampUpdater)
            val notificationSettings = factory.notificationSettingsProvider.get()
            IdPasswordLoginFactory.checkArgument(13, notificationSettings)
            val welcomeHandler = factory.welcomeHandlerProvider.get()
            IdPasswordLoginFactory.checkArgument(14, welcomeHandler)
            val throwableMessageMapper = factory.throwableMessageMapperProvider.get()
            IdPasswordLoginFactory.checkArgument(15, throwableMessageMapper)
            val signInUseCase = factory.signInUseCaseProvider.get()
            IdPasswordLoginFactory.checkArgument(16, signInUseCase)
            val featureRegistry = factory.featureRegistryProvider.get()
            IdPasswordLoginFactory.checkArgument(17, featureRegistry)
            val punishmentInput = factory.punishmentInputProvider.get()
            IdPasswordLoginFactory.checkArgument(18, punishmentInput)
            // Positions 19 to 21 check the three view models taken from the fragment's lazies
            // above, not from the factory.
            IdPasswordLoginFactory.checkArgument(19, toastViewModel)
            IdPasswordLoginFactory.checkArgument(20, navEventViewModel)
            IdPasswordLoginFactory.checkArgument(21, accountViewModel)
            // The last constructor argument, scheme, comes from the navigation args built from the
            // fragment's Bundle.
            return IdPasswordLoginNavViewModel(
               application,
               appState,
               tokenManager,
               bannerUpdater,
               shoppingTabController,
               splashUpdater,
               myUserManager,
               webUrlUseCase,
               likeIconUpdater,
               lantaVikUpdater,
               termsAgreementController,
               noticeTimestampUpdater,
               notificationSettings,
               welcomeHandler,
               throwableMessageMapper,
               signInUseCase,
               featureRegistry,
               punishmentInput,
               toastViewModel,
               navEventViewModel,
               accountViewModel,
               args.scheme
            )
         }
         else -> {
            // The else branch handles every requestCode outside 0 to 14 and expects a
            // GripLiveUpdateStreamingDialogFragment.
            val fragment = factoryImpl as GripLiveUpdateStreamingDialogFragment
            return UpdateStreamingDialogHolder(fragment)
         }
      }
   }
}
