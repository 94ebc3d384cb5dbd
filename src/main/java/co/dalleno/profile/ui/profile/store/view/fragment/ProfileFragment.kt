/*
 * Hosts the profile screen as a Compose view and passes the fragment itself to ProfileScreen. Tab
 * view models are scoped to this fragment, while CommonBrabeLiaViewModel, the shared view model
 * and the navigator view model are scoped to the activity. In onViewCreated, the events from the
 * fragment's view models are merged into one PageEventHandlerImpl, and sign-in requests open an
 * AlmeLiaDialogFragment. Each newly selected tab in a Done state also triggers that tab's refresh.
 * Every collector runs in the view's lifecycleScope, so each view creation starts a new set.
 */
package co.dalleno.profile.ui.profile.store.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel
import co.dalleno.profile.ui.info.viewmodel.InfoTabViewModel
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import app.domain.ProfileTabType
import app.hometab.log.HomeTabLogType
import app.profile.event.NavDestination
import app.profile.event.ProfileState
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.image.callbacks.ProfileDependencies
import event.PageEventHandlerImpl
import profile.navigation.ProfileDialogCoordinator
import profile.ui.fragment.FragmentManagerHolder
import app.common2.hideOnUserStayPauseFragmentManager as findFragmentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import logger.UiEventLogger
import navigation.Device
import profile2.ProfileScreen

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(), Device {

    /**
     * Hilt sets this field when the fragment is attached, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var uiEventLogger: UiEventLogger

    /**
     * viewModels() ties these to this fragment, so they outlive view recreation on the back stack
     * and are cleared only when the fragment itself is destroyed.
     */
    val profileViewModel: ProfileViewModel by viewModels()
    private val homeTabViewModel: HomeTabViewModel by viewModels()
    private val productTabViewModel: ProductTabViewModel by viewModels()
    val liveTabViewModel: LiveTabViewModel by viewModels()
    val storyTabViewModel: StoryTabViewModel by viewModels()
    val brabeRenViewModel: BrabeRenViewModel by viewModels()
    private val infoTabViewModel: InfoTabViewModel by viewModels()
    private val floatingBannerViewModel: ProfileFloatingBannerViewModel by viewModels()
    /**
     * activityViewModels() returns the instances held by the host activity, so other fragments of
     * that activity see the same objects.
     */
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    val sharedViewModel: ProfileSharedViewModel by activityViewModels()
    val navigatorViewModel: ProfileNavigatorViewModel by activityViewModels()

    /**
     * Each state holder is built on the first read of .value and then kept for the fragment's
     * life, not the view's, so it survives view recreation.
     */
    private val lazyHeaderState = lazy { ProfileHeaderState() }
    private val lazyBannerState = lazy { ProfileBannerState() }
    private val lazyTabState = lazy { ProfileTabsState() }
    private val lazyScrollState = lazy { ProfileScrollState() }
    private val lazyPagerState = lazy { ProfilePagerState() }
    /**
     * The runtime class's simple name, used as the referrer sent with the sign-in dialog.
     */
    private val pageReferrer = lazy { javaClass.simpleName }
    private val lazyMenuState = lazy { ProfileMenuState() }
    /**
     * The coordinator gets method references such as ::requireContext and
     * ::getChildFragmentManager rather than values, so it reads the fragment's current context and
     * managers each time it uses them.
     */
    private val uiEventHandler = lazy {
        PageEventHandlerImpl(
            ProfileDialogCoordinator(
                profileViewModel,
                brabeLiaViewModel,
                navigatorViewModel,
                ::showAlmeLiaDialog,
                ::getChildFragmentManager,
                ::requireContext,
                ProfileDependencies(::requireContext, ::getChildFragmentManager, navigatorViewModel, storyTabViewModel),
                FragmentManagerHolder(::getParentFragmentManager)
            )
        )
    }
    private val lazyDialogState = lazy { ProfileDialogState() }

    /**
     * registerForActivityResult has to run before the fragment reaches CREATED, so the launcher is
     * registered as a property initializer rather than in a lifecycle method.
     */
    private val resultLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { }

    /** The home tab's state (its sections), as the screen shows it. */
    val homeTabState get() = homeTabViewModel.profileStateFlow

    /** The home tab's live reservations "more": the user's reservation list (R8 `SwitchingProvider` 12's body). */
    fun onLiveReservationMoreClicked() {
        // The log event is sent before navigation; tryEmit returns at once without suspending, and
        // its result is ignored.
        homeTabViewModel.logEvent(HomeTabLogType.ReservationLogType.More)
        navigatorViewModel.navigationEvents.tryEmit(NavDestination.ReservationList(homeTabViewModel.userId))
    }

    fun showAlmeLiaDialog() {
        // The page name is paired with this class's simple name and passed under the "referrer"
        // argument key.
        val page = PageLogReferrer.Page("profile", pageReferrer.value)
        val dialog = AlmeLiaDialogFragment()
        dialog.arguments = bundleOf("referrer" to page)
        // The dialog is shown without a tag on the manager from findFragmentManager(), so each
        // call adds a new dialog instance.
        dialog.show(findFragmentManager(), null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which
            // matches the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // ProfileScreen gets the fragment, so it can reach the fragment's public view
                    // models and members.
                    ProfileScreen(fragment = this@ProfileFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared view model is activity-scoped, so this runs again on the same instance every
        // time the view is recreated.
        sharedViewModel.launchInit()

        // Every tab's UI events go to one handler while the view is at least started.
        merge(
            profileViewModel.effect,
            homeTabViewModel.events,
            liveTabViewModel.events,
            brabeRenViewModel.events,
            storyTabViewModel.eventFlow,
            infoTabViewModel.eventFlow,
            floatingBannerViewModel.events
        )
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiEventHandler.value::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collection pauses below STARTED, so the sign-in dialog is only shown while the fragment
        // is at least started.
        sharedViewModel.signInRequests
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { showAlmeLiaDialog() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each newly selected tab reloads its own view model (the tabs' refresh entry).
        profileViewModel.uiState
            .filterIsInstance<ProfileState.Done>()
            .map { it.selectedTabType }
            .distinctUntilChanged()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { tabType ->
                when (tabType) {
                    // Because of distinctUntilChanged, repeated Done states on HOME refresh HOME
                    // once, while HOME → PRODUCT → HOME refreshes HOME twice; a fresh collector
                    // after view recreation refreshes again on its first Done value.
                    ProfileTabType.HOME -> homeTabViewModel.onRefreshed()
                    ProfileTabType.PRODUCT -> productTabViewModel.onRefreshed()
                    ProfileTabType.LIVE -> liveTabViewModel.onRefreshed()
                    // The shorts tab's view model is refreshed through refresh() rather than
                    // onRefreshed().
                    ProfileTabType.SHORTS -> brabeRenViewModel.refresh()
                    ProfileTabType.STORY -> storyTabViewModel.onRefreshed()
                    ProfileTabType.INFO -> infoTabViewModel.onRefreshed()
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected in the view's lifecycleScope, so this stops when the view is destroyed
        // (back stack) and one collector is started again on every onViewCreated.
        // The uiEventHandler is created lazily, so the first event still needs a context attached.
        sharedViewModel.uiEvents
            .onEach { uiEventHandler.value.onReceived(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Like the uiEvents collection, this is tied to the view's lifecycle, so selected-tab
        // changes reach profileViewModel while a view exists. Each view recreation starts one
        // new collector.
        sharedViewModel.selectedTab
            .onEach(profileViewModel::onSelectedTabChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
