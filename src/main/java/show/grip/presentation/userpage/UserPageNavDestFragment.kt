package show.grip.presentation.userpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.TitleOnlyBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import event.ProfileEventHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.contents.user.ContentsUserViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import app.main.navigation.UserActionObserver
import useraction.UserActionSheetDialogDirections
import app.main.navigation.UserActionViewModel
import app.viewmodel2.ViewModelFactoryProducer
import app.rx.adapter.WebFragmentNavArgs

@AndroidEntryPoint
class UserPageNavDestFragment : Hilt_UserPageNavDestFragment<TitleOnlyBinding>(), ProfileEventHandler {

    /**
     * Activity-scoped view models are shared with other screens of the same activity, so their
     * LiveData events can reach this fragment after another screen posted them.
     */
    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val userPageStateViewModel: UserPageStateViewModel by activityViewModels()
    private val contentsUserViewModel: ContentsUserViewModel by activityViewModels()
    private val webFlowDialogViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()
    private val signInResultSharedViewModel: SignInResultSharedViewModel by activityViewModels()
    /**
     * Fragment-scoped view models are cleared with this fragment; their state does not survive
     * leaving the page.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    private val userActionResultSharedViewModel: UserActionResultSharedViewModel by viewModels()

    // Scoped to this fragment and built through the injected assisted factory
    private val userActionViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(signInResultSharedViewModel, commonToastViewModel, userActionResultSharedViewModel) }
    )

    /**
     * Built from the navigation arguments on first access, so the arguments must be present before
     * the view model is first read.
     */
    private val bindingViewModel: UserPageViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            navigator.create(navArgs<UserPageNavDestFragmentArgs>().value)
        }
    )

    /**
     * Read lazily by the view model delegate above; first access must come after Hilt injection
     * has run.
     */
    @Inject
    lateinit var navigator: UserPageFactory

    @Inject
    lateinit var viewModelFactory: UserActionViewModel.Factory

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TitleOnlyBinding {
        return TitleOnlyBinding.inflate(inflater, container, false)
            .apply {
                // Without the view lifecycle owner the layout would not update when the LiveData
                // in the state changes.
                lifecycleOwner = viewLifecycleOwner
                vm = bindingViewModel.uiState
            }
    }

    /**
     * All observers use the view lifecycle, so they are dropped when the view is destroyed and
     * re-registered on the next onViewCreated without stacking up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(bindingViewModel) {
            userIdData.observe(viewLifecycleOwner) { userId ->
                navigateToUserPage(userId)
            }
            // Each follow event performs a navigation; if the same value is delivered again after
            // the view is recreated, the follow screen is opened again.
            followData.observe(viewLifecycleOwner) { navigationData ->
                findNavController().navigate(
                    UserPageNavDestFragmentDirections.actionUserPageNavDestToFollowNavDest(
                        targetList = navigationData.targetList,
                        currentMember = navigationData.currentMember,
                        initReq = navigationData.initReq,
                    )
                )
            }
            // Receives the parameters for the "more" dialog and passes them on unchanged as
            // navigation arguments.
            showMoreDialogData.observe(viewLifecycleOwner, ::showMoreDialog)
            errorData.observe(viewLifecycleOwner) {
                handleProfileFailure(it)
            }
            profileData.observe(viewLifecycleOwner) {
                handleProfileSuccess(it)
            }
            // Collected in the view model's scope while the view is at least started
            eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { bindingViewModel.handleProfileEvent(it) }
                .launchIn(viewModelScope)
        }

        // Shared at activity level, so events posted while this page was off screen can reach
        // these handlers once the view observes again.
        userPageStateViewModel.apply {
            dialogEvents.observe(viewLifecycleOwner) { triggerInteraction(it) }
            errorEvents.observe(viewLifecycleOwner) { handleUserPageError(it) }
            loadingState.observe(viewLifecycleOwner) { handleLoadingState(it) }
            webEvents.observe(viewLifecycleOwner) { navigateToWeb(it) }
            refreshEvents.observe(viewLifecycleOwner) { handleRefreshEvent() }
        }

        contentsUserViewModel.apply {
            contentsData.observe(viewLifecycleOwner) {
                navigateToContentsNavDest(it)
            }
        }

        webFlowDialogViewModel.apply {
            navTargetEvents.observe(viewLifecycleOwner) { target ->
                handleNavigationTarget(target)
            }
            navViewModelEvents.observe(viewLifecycleOwner) { navigateToProfileTarget(it) }
            fragmentActions.observe(viewLifecycleOwner) { processOperationRequest(it) }
            callbackEvents.observe(viewLifecycleOwner) { executeFunction(it) }
            contentActions.observe(viewLifecycleOwner) { handleCommand(it) }
            viewActions.observe(viewLifecycleOwner) { executeCallback(it) }
            // A close request pops the current destination from the back stack rather than
            // dismissing a specific dialog.
            dialogCloseEvents.observe(viewLifecycleOwner) {
                findNavController().navigateUp()
            }
        }

        // Observes the fragment-scoped user action view model; its results are handled through
        // this fragment.
        UserActionObserver(userActionViewModel).observeViewModel(this)
    }

    private fun showMoreDialog(args: UserPageViewModel.ShowMoreDialogParam) {
        findNavController().navigate(
            UserPageNavDestFragmentDirections.actionUserPageNavDestToShowMoreDialogFragment(
                isPublicUser = args.isPublicUser,
                userId = args.userId,
                contentsId = args.contentsId,
                isMine = args.isMine
            )
        )
    }

    /**
     * Uses the directions from the user action sheet, so the current destination must have that
     * action available.
     */
    fun navigateToWeb(data: WebFragmentNavArgs) {
        findNavController().navigate(
            UserActionSheetDialogDirections.actionToGripWebFragment(
                webFragmentArgs = data.webFragmentArgs,
                webDestType = data.webDestType
            )
        )
    }
}
