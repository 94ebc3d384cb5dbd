package show.grip.presentation.main.mypage

import app.ui.binding.TabbedScreenBinding
import androidx.lifecycle.LifecycleHandle
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.main.navigation.UserActionViewModel
import app.main.navigation.UserActionObserver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.common2.dp
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingSharedViewModel
import tabs.SwitcherController
import app.ui.flipper.ReviewTabsAdapter

/**
 * Shared view models are activity-scoped so tab, navigation and sign-in state outlive this
 * fragment; page-level models are fragment-scoped.
 */
@AndroidEntryPoint
class MyPageFragment : Hilt_MyPageFragment<TabbedScreenBinding>() {

    @Inject
    lateinit var userActionViewModelFactory: UserActionViewModel.Factory

    @Inject
    lateinit var viewModelFactory: MyPageViewModel.Factory

    private val brabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val navigatorViewModel by activityViewModels<MyPageNavigatorViewModel>()

    private val tabControllerViewModel by activityViewModels<MyPageTabControllerViewModel>()

    private val signInResultViewModel by activityViewModels<SignInResultSharedViewModel>()

    private val profileViewModel by activityViewModels<ProfileSharedViewModel>()

    private val shoppingViewModel by activityViewModels<MyShoppingSharedViewModel>()

    private val userActionResultViewModel by viewModels<UserActionResultSharedViewModel>()

    private val pageViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { userActionViewModelFactory.create(signInResultViewModel, brabeLiaViewModel, userActionResultViewModel) }
    )

    /**
     * Built from the activity-scoped toast, navigator, tab controller and shared view models and
     * this fragment's lifecycle (R8 MyPageFactoryLambda 0).
     */
    private val myPageViewModel: MyPageViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle: LifecycleHandle, _ ->
            viewModelFactory.create(brabeLiaViewModel, navigatorViewModel, tabControllerViewModel, profileViewModel, shoppingViewModel, lifecycleHandle)
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabbedScreenBinding {
        val screenBinding =
            TabbedScreenBinding.inflate(inflater, container, false).apply {
                // Offsets are given in dp and converted to pixels, for example 50 dp becomes 100
                // px at density 2.0.
                offsetLayout.setOffsets(50.dp, 100.dp)
                // Pages are hosted by childFragmentManager, so they are removed together with this
                // fragment.
                viewSwitcher.adapter = ReviewTabsAdapter(childFragmentManager)
                SwitcherController(tabLayout, viewSwitcher, null).attach()
                // The binding observes with the view lifecycle, not the fragment's, so observation
                // ends when the view is destroyed even if the fragment is kept.
                setLifecycleOwner(viewLifecycleOwner)
                viewModel = myPageViewModel.bindingModel
            }
        return screenBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myPageViewModel.run {
            refreshSubject.observe(viewLifecycleOwner) { bindingModel.refresh() }
            // Negative positions are ignored; only a position of zero or more selects a tab.
            loadSubject.observe(viewLifecycleOwner) { position -> if (position >= 0) tabControllerViewModel.selectTab(position) }
            // flowWithLifecycle stops collecting below STARTED, so navigation and dialogs are
            // never triggered while the view is stopped.
            eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { event ->
                    when (event) {
                        is Event.NavigateToMyShoppingModal -> navigatorViewModel.navigateToMyShopping()

                            is Event.NavigateToMyCartModal -> navigatorViewModel.navigateToMyCart()

                            is Event.NavigateToMyLikeVideo -> navigatorViewModel.navigateToMyLikeVideo()

                            is Event.NavigateToMyLikeClip -> navigatorViewModel.navigateMyLikedClip()

                            is Event.NavigateToScrappedVideo -> navigatorViewModel.navigateToScrappedVideo()

                            is Event.NavigateToScrappedClip -> navigatorViewModel.navigateToScrappedClip()

                            is Event.NavigateToNoticeModal -> navigatorViewModel.navigateToNotice()

                            is Event.NavigateToFaqModal -> navigatorViewModel.navigateToFaq()

                            is Event.NavigateToServiceTermsModal -> navigatorViewModel.navigateToServiceTerms()

                            is Event.NavigateToPersonalPolicyModal -> navigatorViewModel.navigateToPersonalTerms()

                            is Event.NavigateToLocationPolicyModal -> navigatorViewModel.navigateToLocationTerms()

                            is Event.NavigateToEditAccountModal -> navigatorViewModel.navigateToEditAccount()

                            is Event.NavigateNotificationModal -> navigatorViewModel.navigateToNotificationSettings()

                            is Event.NavigateToServiceGuide -> navigatorViewModel.navigateToOnboarding(0)

                            is Event.NavigateToUserTutorial -> navigatorViewModel.navigateToOnboarding(3)

                            is Event.NavigateToEditProfileModal -> navigatorViewModel.navigateToEditProfileModal()

                            is Event.ScrollToPosition -> uiState.value?.getOrNull(event.position)?.also { state ->
                                tabControllerViewModel.scrollToSection(state.titleRes)
                            }

                            is Event.ShowMarketingPushMessage -> {
                                // The dialog receives the current visibility flag at the moment
                                // the event arrives, not a live value.
                                val pushDialog =
                                    MyPageMarketingPushDialog.getInstance(bindingModel.isBenefitMessageVisible)
                                // The dialog is hosted by childFragmentManager under a fixed tag,
                                // so it belongs to this fragment rather than the activity.
                                pushDialog.show(childFragmentManager, "my-page-push-dialog")
                            }
                        }
                    }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // Both success and failure clear the loading flag, so a failed load never leaves the
            // spinner showing; only STARTED-or-later emissions reach the binding.
            uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .onEach { stateResult ->
                        stateResult.onSuccess { bindingModel.isLoading.enabled = false }
                                .onFailure { bindingModel.isLoading.enabled = false }
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        // Observation of pageViewModel is set up before refresh() so that actions raised by the
        // first load reach the observer.
        UserActionObserver(pageViewModel).observeViewModel(this)
        // Runs each time the view is created, including after returning from the back stack, so
        // data is reloaded with every new view.
        myPageViewModel.refresh()
    }
}
