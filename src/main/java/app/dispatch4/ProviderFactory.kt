/*
 * Builds one of several view models, presenters, holders and navigation objects from a captured
 * fragment-like owner, choosing the recipe by an integer id. A caller creates ProviderFactory with
 * an owner and an id, then calls it as a zero-argument function. invoke casts the owner to the one
 * type that id expects. It then reads lazies, navigation arguments, injected providers and
 * navigation state from the owner at that moment. Nothing is cached, so every invocation builds
 * new objects and repeats any side effects.
 */
package app.dispatch4

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.GripLogger
import api.contentqna.MediaContent
import app.common2.findAncestorFragment
import app.convert.BundleValueReader
import app.following.feed.FollowingFeedAdapter
import app.navigation10.NavControllerHolder
import app.usecase.FollowedUsersUseCase
import app.autoplay.AutoPlayOnData
import callbacks.FragmentCallback
import categoryhome.CategoryHomeBanner
import co.dalleno.category.home.ui.view.fragment.CategoryHomeFragment
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.fragment.ValnoLioFragment
import co.dalleno.punishment.ui.fragment.PunishmentDialogFragment
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.shorts.ui.upload.view.fragment.ShortsUploadFragment
import contentprofile.action.UserActionDependencies
import contextholder.ContextHolder
import app.neterror.ErrorMessageConverter
import valnolio.ValnoLioViewModel
import live.grip.presentation.openurl.view.GripLiveOpenUrlFragment
import live.grip.presentation.signin.id.view.GripLiveIdSignInBrowserFragment
import live.grip.presentation.signin.mail.view.GripLiveMailSignInBrowserFragment
import live.grip.presentation.signin.mailconnect.view.GripLivePririNiaConnectFragment
import live.grip.presentation.streamer.create.view.fragment.GripLiveCreateStreamingFragment
import live.grip.presentation.streamer.streaming.view.fragment.GripLiveStreamingFragment
import navigator.Navigator
import app.markers.OpenUrlBindingHolder
import permission.PermissionChecker
import app.permission.types.LocationPermission
import profile.edit.dialog.ProfileEditDialogShower
import app.feed3.FourDependencies
import rxutil.addTo
import share.args.ShareDialogFragmentArgs
import share.ui2.ShareDialogViewModelFactory
import share.ui2.ShareViewModel
import shorts.upload.ShortsUploadDependencies
import show.grip.presentation.categoryfilterselection.CategoryFilterSelectionDialogFragment
import show.grip.presentation.contentprofile.view.ContentProfileDialogFragment
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.beltefen.start.StartBelteFenFragment
import show.grip.presentation.shared.NavOwnDialogFragment
import streamingcreate.CreateStreamingPresenter
import zenmetix.WebDialogShower
/** Builds the object selected by [id] from the captured [owner] when invoked. */
class ProviderFactory(
    private val owner: Any?,
    private val id: Int,
) : () -> Any? {
    /**
     * Ids 0 to 15 each select one branch, and any other value, including negative ones, falls to
     * the final branch. Each branch casts owner with as, so an owner of a different type throws
     * ClassCastException, and a null owner throws because every target type is non-null. Branches
     * that write return leave invoke with the same value the when expression would yield.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val punishmentDialogFragment = owner as PunishmentDialogFragment
                // The Navigator gets an action object built from this fragment with the value 0,
                // plus a bound reference to the fragment's own startActivity, so activities are
                // launched through this fragment instance.
                Navigator(
                    FragmentActionLambda(punishmentDialogFragment, 0),
                    punishmentDialogFragment::startActivity,
                )
            }
            1 -> {
                val from = owner as ShareDialogFragment
                // The navArgs delegate is read by both shareArgs and instagramShareArgs below, so
                // both names refer to the same ShareDialogFragmentArgs taken from the fragment's
                // arguments.
                val navArgs by from.navArgs<ShareDialogFragmentArgs>()
                val provider = from.shareDialogViewModelFactory
                // Reading value forces these lazies now, so both shared view models must be
                // obtainable whenever invoke runs. Slots 9 and 10 below check them the same way as
                // the provider outputs.
                val commonBrabeLiaViewModel = from.commonBrabeLiaViewModel.value
                val shareItemSharedViewModel = from.shareItemSharedViewModel.value
                val shareArgs = navArgs
                val instagramShareArgs = navArgs
                // Each dependency is checked for null with its argument position.
                val application = provider.applicationProvider.get()
                ShareDialogViewModelFactory.checkNotNull(1, application)
                val shareRepository = provider.shareRepositoryProvider.get()
                ShareDialogViewModelFactory.checkNotNull(2, shareRepository)
                val userRepository = provider.userRepositoryProvider.get()
                ShareDialogViewModelFactory.checkNotNull(3, userRepository)
                val shareMessageDependencies = provider.shareMessageDependenciesProvider.get()
                ShareDialogViewModelFactory.checkNotNull(4, shareMessageDependencies)
                val errorMessageConverter = provider.errorMessageConverterProvider.get()
                ShareDialogViewModelFactory.checkNotNull(5, errorMessageConverter)
                val argumentStore = provider.argumentStoreProvider.get()
                ShareDialogViewModelFactory.checkNotNull(6, argumentStore)
                val gripLogger = provider.gripLoggerProvider.get()
                ShareDialogViewModelFactory.checkNotNull(7, gripLogger)
                val marketingLogger = provider.marketingLoggerProvider.get()
                ShareDialogViewModelFactory.checkNotNull(8, marketingLogger)
                ShareDialogViewModelFactory.checkNotNull(9, commonBrabeLiaViewModel)
                ShareDialogViewModelFactory.checkNotNull(10, shareItemSharedViewModel)
                val shareData = shareArgs.shareData
                ShareDialogViewModelFactory.checkNotNull(11, shareData)
                val isNeedInstargramShare = instagramShareArgs.isNeedInstargramShare
                return ShareViewModel(
                    application,
                    shareRepository,
                    userRepository,
                    shareMessageDependencies,
                    errorMessageConverter,
                    argumentStore,
                    gripLogger,
                    marketingLogger,
                    commonBrabeLiaViewModel,
                    shareItemSharedViewModel,
                    shareData,
                    isNeedInstargramShare,
                )
            }
            2 -> {
                // Unlike the other branches, this one only starts work and yields Unit. It logs an
                // edit event, then subscribes to a permission check against the view model's image
                // store.
                val viewModel = (owner as EditProfileNavDestFragment).editProfileViewModel
                viewModel.logEditEvent("map.search")
                val disposable = PermissionChecker.check(viewModel.imageStore, LocationPermission, 0, 14).subscribe(MediaContent(viewModel, 1))
                // Adding the subscription to the view model's disposables ties its lifetime to
                // that container. Each invocation adds one more subscription.
                disposable.addTo(viewModel.disposables)
                Unit
            }
            3 -> CreateStreamingPresenter(((owner as GripLiveCreateStreamingFragment).viewModel))
            4 -> {
                val fragment = owner as ShortsUploadFragment
                // requireContext throws IllegalStateException if the fragment is not attached. The
                // nav controller, by contrast, is passed as a function reference and looked up
                // only when the dependencies call it.
                val context = fragment.requireContext()
                val commonBrabeLiaViewModel = fragment.toastViewModel.value
                val dialogShower = fragment.dialogShower.value
                val navControllerProvider = fragment::findNavController
                ShortsUploadDependencies(context, commonBrabeLiaViewModel, dialogShower, navControllerProvider)
            }
            // The fragment provider is invoked immediately, and requireContext throws if the
            // fragment it returns is not attached.
            5 -> ContextHolder((owner as ProfileEditDialogShower).fragmentProvider.invoke().requireContext())
            6 -> {
                val valnoLioFragment = owner as ValnoLioFragment
                val dependency = valnoLioFragment.viewModelFactory
                // Each string argument becomes an empty string when the arguments bundle is null
                // or the key is missing, so the view model receives non-null values for these
                // four.
                val userId = valnoLioFragment.arguments?.getString("userId") ?: ""
                val userName = valnoLioFragment.arguments?.getString("userName") ?: ""
                val videoUrl = valnoLioFragment.arguments?.getString("videoUrl") ?: ""
                val viewId = valnoLioFragment.arguments?.getString("viewId") ?: ""
                // With no arguments bundle the safe call yields null, which is handed to
                // BundleValueReader.unwrapInt. With a bundle present, getInt returns 0 for a
                // missing key.
                val index = BundleValueReader.unwrapInt(valnoLioFragment.arguments?.getInt("index"))
                val sharedViewModel = valnoLioFragment.sharedViewModel.value
                // Provider results are cast before their null checks, so a provider returning the
                // wrong type fails with ClassCastException rather than at checkNotNull. Slots 5 to
                // 9 hold the argument values and get no check here.
                val followedUsersUseCase = dependency.firstProvider.get() as FollowedUsersUseCase
                FourDependencies.checkNotNull(1, followedUsersUseCase)
                val errorMessageConverter = dependency.secondProvider.get() as ErrorMessageConverter
                FourDependencies.checkNotNull(2, errorMessageConverter)
                val autoPlayOnData = dependency.thirdProvider.get() as AutoPlayOnData
                FourDependencies.checkNotNull(3, autoPlayOnData)
                val gripLogger = dependency.fourthProvider.get() as GripLogger
                FourDependencies.checkNotNull(4, gripLogger)
                // Slot 10 matches the view model's position in the ValnoLioViewModel
                // constructor, after the four providers and the five argument values.
                FourDependencies.checkNotNull(10, sharedViewModel)
                return ValnoLioViewModel(followedUsersUseCase, errorMessageConverter, autoPlayOnData, gripLogger, userId, userName, videoUrl, viewId, index, sharedViewModel)
            }
            // requireNotNull throws IllegalArgumentException when findAncestorFragment returns
            // null for the NavOwnDialogFragment class.
            7 -> requireNotNull(findAncestorFragment(owner as StartBelteFenFragment, NavOwnDialogFragment::class.java))
            8 -> {
                val fragment = owner as GripLiveOpenUrlFragment
                // This is a bound property reference, not the current value, so the holder reads
                // the binding each time it calls it rather than once here.
                val binding = fragment::binding
                val viewEvent = fragment.viewEventLazy.value
                return OpenUrlBindingHolder(binding, viewEvent)
            }
            9 -> {
                val categoryHomeFragment = owner as CategoryHomeFragment
                return CategoryHomeBanner(FragmentCallback(categoryHomeFragment, 2))
            }
            10 -> {
                val contentProfileDialogFragment = owner as ContentProfileDialogFragment
                val navigation = contentProfileDialogFragment.userActionLazy.value
                val dependencies = contentProfileDialogFragment.adapterFactory.value
                // Both lazies are forced here, and navigationController is read as a plain
                // property at the same moment.
                return UserActionDependencies(navigation, contentProfileDialogFragment.navigationController, dependencies)
            }
            11 -> {
                // findNavController throws IllegalStateException when the fragment has no
                // navigation controller to find.
                val navController = (owner as GripLiveIdSignInBrowserFragment).findNavController()
                NavControllerHolder(navController)
            }
            // requireNotNull throws IllegalArgumentException if g() returns null. Branch 14
            // repeats this pattern for the category filter dialog.
            12 -> requireNotNull((owner as GripLiveStreamingFragment).findNavController().g())
            13 -> {
                val parentFragmentManager = (owner as GripLiveMailSignInBrowserFragment).parentFragmentManager
                // Branch 13 and the else branch build the same WebDialogShower, each from the
                // parent fragment manager of its own fragment type.
                return WebDialogShower(parentFragmentManager)
            }
            14 -> requireNotNull((owner as CategoryFilterSelectionDialogFragment).findNavController().g())
            15 -> {
                val fragment = owner as RallaVexListFragment
                val followingAdapter = fragment.followingAdapter.value
                val followingListAdapter = fragment.followingListAdapter.value
                val rallaVexAdapter = fragment.rallaVexAdapter.value
                val viewModel = fragment.viewModel
                // The state names follow argument positions. The fourth comes from the shared
                // ValnoLio view model's signals, so the fragment view model's fourthState becomes
                // fifthState.
                val firstState = viewModel.firstState
                val secondState = fragment.viewModel.secondState
                val thirdState = fragment.viewModel.thirdState
                val fourthState = fragment.valnoLioSharedViewModel.value.signals
                val fifthState = fragment.viewModel.fourthState
                val impressionTrackingListener = fragment.impressionTrackingListener
                // The second argument is always null, and the listener sits between the second and
                // third states. Any change here must follow the FollowingFeedAdapter parameter
                // order, with the fragment itself last.
                return FollowingFeedAdapter(followingAdapter, null, followingListAdapter, rallaVexAdapter, viewModel, firstState, secondState, impressionTrackingListener, thirdState, fourthState, fifthState, fragment)
            }
            else -> {
                // Any id outside 0 to 15 reaches this branch, so an unknown id paired with another
                // owner type fails on this cast.
                val parentFragmentManager = (owner as GripLivePririNiaConnectFragment).parentFragmentManager
                return WebDialogShower(parentFragmentManager)
            }
        }
    }
}
