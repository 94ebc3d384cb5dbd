/*
 * Supplies one dependency per call from a target object, chosen by the integer kind fixed at
 * construction. invoke casts target to the type for that kind and builds the result inside run
 * blocks. Most branches wrap references taken from a fragment in a holder or presenter object,
 * some return an existing value such as a coroutine scope, the string itself or a fragment
 * manager, and kind 2 logs a click and navigates, then returns Unit. Results are rebuilt on every
 * invoke, and bound references such as this::binding are read only when the receiving object calls
 * them.
 */
package app.factory5

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common.Provider
import app.common2.dialogFragmentManager
import app.common2.hideOnUserStayPauseOrPipPauseFragmentManager
import app.feed.shorts.RallaVexAdapter
import app.model7.ScopeUpdateScope
import app.openurl.OpenUrlNavigator
import app.click.ConfirmDialogPresenter
import app.providers.FragmentValueProvider
import live.grip.presentation.signin.id.view.SignInBrowserHost
import app.streaming.ui.StreamingDependencies
import shorts.upload.ShortsUploadContextProvider
import app.info3.GripLiveType
import co.dalleno.category.home.ui.view.fragment.CategoryHomeFragment
import co.dalleno.common.dialog.confirm.view.CommonConfirmDialogFragment
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.reservation.ui.connect.fragment.ConnectLiveReservationFragment
import co.dalleno.shorts.ui.list.tag.view.fragment.TagShortsListFragment
import co.dalleno.shorts.ui.upload.view.fragment.ShortsUploadFragment
import contentprofile.dialog.ContentProfileDialogDependencies
import live.grip.presentation.openurl.view.GripLiveOpenUrlFragment
import live.grip.presentation.signin.id.view.GripLiveIdSignInBrowserFragment
import live.grip.presentation.streamer.create.view.fragment.GripLiveCreateStreamingFragment
import reservation.connect.ConnectViewModelHolder
import show.grip.domain.model.MapParam
import show.grip.domain.model.MapViewType
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.contentprofile.view.ContentProfileDialogFragment
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.inquiry.InquiryByUserFragment
import show.grip.presentation.loginmanage.LoginManageFactory
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.loginmanage.LoginManageViewModel
import webflow.dialog.WebDialogHandler

class FragmentDependencyProvider(
    val target: Any,
    val kind: Int,
) : Provider<Any?> {
    /**
     * The suppression covers the bound references passed inside the run lambdas. They are handed
     * on as getters for later reads, not called here.
     */
    @Suppress("SuspiciousCallableReferenceInLambda")
    override operator fun invoke(): Any? = when (kind) {
        // viewLifecycleOwner is read during this call, so it must run while the fragment's view
        // exists. Otherwise the fragment throws IllegalStateException. The scope returned is
        // cancelled when the view lifecycle is destroyed.
        0 -> (target as TagShortsListFragment).run {
            viewLifecycleOwner
        }.run {
            lifecycleScope
        }
        // navArgs.value resolves the fragment's arguments. The second run builds the web
        // destination from their userId.
        1 -> (target as InquiryByUserFragment).run {
            navArgs.value
        }.run {
            WebDestinationType.InquiryByUser(
                userId = userId,
            )
        }
        // This branch returns no object. It sends the click log before calling navigateToMap on
        // the view model's navigator, and the trailing Unit gives the provider its value.
        2 -> (target as EditProfileNavDestFragment).run {
            editProfileViewModel
        }.run {
            sendClickLog("map.useSellerInfo")
            // Every show flag is false and city, gu, readAddress and latLng are all null, so the
            // map gets no preset location.
            navigator.navigateToMap(
                mapParam = MapParam(
                    mapScenario = ScopeUpdateScope.BUSINESS,
                    mapView = MapViewType.PROFILE,
                    isSideComplaint = false,
                    isShowKakao = false,
                    isShowGoogle = false,
                    city = null,
                    gu = null,
                    readAddress = null,
                    latLng = null,
                ),
            )
            Unit
        }
        // binding stays a deferred reference. The other four holders are read from their .value
        // now, so any lazy creation happens at this call.
        3 -> (target as GripLiveCreateStreamingFragment).run {
            StreamingDependencies(
                bindingRef = this::binding,
                fragmentManagerHolder = fragmentManagerHolder.value,
                presenterHolder = dialogDependencies.value,
                brabeLiaHolder = brabeLiaViewModel.value,
                navControllerHolder = navControllerHolder.value,
            )
        }
        // Both the cast and run are identity, so the provided value is the target string itself.
        4 -> (target as String).run {
            this
        }
        5 -> (target as ShortsUploadFragment).run {
            ShortsUploadContextProvider(
                scopeProvider = this::binding,
            )
        }
        6 -> (target as CommonConfirmDialogFragment).run {
            ConfirmDialogPresenter(
                commonConfirmDialogView = this,
            )
        }
        7 -> (target as LoginManageFragment).run {
            val factory = loginManageViewModelFactory
            val brabeLia = toastViewModel.value
            val navigator = navigatorViewModel.value
            // Each dependency is taken from its factory provider in constructor order and passed
            // to checkNotNull with its position, 1 to 6, before the next is taken.
            val application = factory.applicationProvider.get()
            LoginManageFactory.checkNotNull(1, application)
            val loginStateUseCase = factory.loginStateUseCaseProvider.get()
            LoginManageFactory.checkNotNull(2, loginStateUseCase)
            val errorMapper = factory.errorMapperProvider.get()
            LoginManageFactory.checkNotNull(3, errorMapper)
            val userManager = factory.userManagerProvider.get()
            LoginManageFactory.checkNotNull(4, userManager)
            val featureRegistry = factory.featureRegistryProvider.get()
            LoginManageFactory.checkNotNull(5, featureRegistry)
            val snsAuth = factory.snsAuthProvider.get()
            LoginManageFactory.checkNotNull(6, snsAuth)
            // brabeLia and navigator are read before the provider gets above but are checked
            // last, matching their constructor positions.
            LoginManageFactory.checkNotNull(7, brabeLia)
            LoginManageFactory.checkNotNull(8, navigator)
            // The view model is constructed directly, so each invoke of this kind yields a new
            // LoginManageViewModel instance.
            LoginManageViewModel(
                application = application,
                loginStateUseCase = loginStateUseCase,
                errorMapper = errorMapper,
                userManager = userManager,
                featureRegistry = featureRegistry,
                snsAuth = snsAuth,
                brabeLia = brabeLia,
                navigatorViewModel = navigator,
            )
        }
        // The first run returns the fragment unchanged. The result is the fragment manager from
        // the dialogFragmentManager extension.
        8 -> (target as ProfileFragment).run {
            this
        }.run {
            dialogFragmentManager()
        }
        // findNavController throws IllegalStateException if the fragment is not hosted in a
        // navigation graph.
        9 -> (target as GripLiveOpenUrlFragment).run {
            findNavController()
        }.run {
            OpenUrlNavigator(
                navController = this,
            )
        }
        10 -> (target as CategoryHomeFragment).run {
            WebDialogHandler(
                provider = FragmentValueProvider(this, 5),
            )
        }
        11 -> (target as ContentProfileDialogFragment).run {
            // Context and fragment manager are deferred references, so they are resolved when
            // used, while brabeLia and viewModel are read now.
            ContentProfileDialogDependencies(
                contextProvider = this::requireContext,
                fragmentManagerProvider = this::hideOnUserStayPauseOrPipPauseFragmentManager,
                brabeLia = toastViewModel.value,
                viewModel = viewModel,
            )
        }
        // value is read here, and the holder keeps that object rather than the source it came
        // from.
        12 -> (target as ConnectLiveReservationFragment).run {
            viewModel
        }.run {
            ConnectViewModelHolder(
                viewModel = value,
            )
        }
        // viewModelLazy.value is read twice, once as the view model and once for its device's user
        // agent with the GRIP_LIVE type.
        13 -> (target as GripLiveIdSignInBrowserFragment).run {
            SignInBrowserHost(
                bindingRef = this::binding,
                window = requireActivity().window,
                lifecycleOwner = viewLifecycleOwner,
                openUrlViewModel = viewModelLazy.value,
                fragment = this,
                userAgent = viewModelLazy.value.device.userAgent(GripLiveType.GRIP_LIVE),
                webDialogShower = webDialogShowerLazy.value,
            )
        }
        else -> (target as RallaVexListFragment).run {
            // Any kind outside 0 to 13, negative ones included, lands here and casts target to
            // RallaVexListFragment.
            RallaVexAdapter(
                viewModel = viewModel,
            )
        }
    }
}
