/*
 * Drives a sign-in screen that takes an optional "inviteCode" argument. It inflates the result
 * view and builds a fragment-scoped AlmeLiaViewModel from that argument plus two activity-scoped
 * view models. It then hands the binding and view model to helper objects that wire clicks, render
 * state and handle events. In onViewCreated it starts the initial load, binds clicks and collects
 * five view-model flows only while the view is at least STARTED. Back presses go to the view model
 * while the fragment is resumed, and the back stack is popped only when backFlow emits.
 */
package co.dalleno.sign.ui.signin.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common2.findBackPressedOwner
import app.common2.hideOnUserStayPauseFragmentManager
import androidx.appcompat.app.AlertDialog
import auth3.AuthResult2
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaNavigatorViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ResultViewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.NavControllerFinder
import app.scheme.viewmodel.SchemeViewModel
import almelia.viewmodel.AlmeLiaViewModel
import almelia.viewmodel.AlmeLiaViewModelFactory
import signin.initiator.InviteAlmeLiaDependencies
import almelia.view.InviteAlmeLiaBinder
import almelia.view.AlmeLiaEventHandler
import app.sns.auth.SnsAuth
import app.viewmodel2.ViewModelFactoryProducer
import ui.splash.InviteAlmeLiaHandler

@AndroidEntryPoint
class InviteAlmeLiaFragment : Hilt_InviteAlmeLiaFragment() {
    @Inject
    lateinit var navigator: SnsAuth

    private var binding: ResultViewBinding? = null

    @Inject
    lateinit var uiState: AlmeLiaViewModelFactory

    /**
     * This and the next three view models come from the activity's store, so they are shared with
     * the activity and any fragment there that asks for the same class. Each is created on its
     * first .value, which needs the fragment to be attached.
     */
    val toastViewModel: Lazy<CommonBrabeLiaViewModel> = createViewModelLazy<CommonBrabeLiaViewModel>(viewModelClass = CommonBrabeLiaViewModel::class, storeProducer = { requireActivity().viewModelStore }, extrasProducer = { requireActivity().defaultViewModelCreationExtras }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    val navigatorViewModel: Lazy<AlmeLiaNavigatorViewModel> = createViewModelLazy<AlmeLiaNavigatorViewModel>(viewModelClass = AlmeLiaNavigatorViewModel::class, storeProducer = { requireActivity().viewModelStore }, extrasProducer = { requireActivity().defaultViewModelCreationExtras }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    val inviteViewModel: Lazy<SchemeViewModel> = createViewModelLazy<SchemeViewModel>(viewModelClass = SchemeViewModel::class, storeProducer = { requireActivity().viewModelStore }, extrasProducer = { requireActivity().defaultViewModelCreationExtras }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    val sharedViewModel: Lazy<SignInResultSharedViewModel> = createViewModelLazy<SignInResultSharedViewModel>(viewModelClass = SignInResultSharedViewModel::class, storeProducer = { requireActivity().viewModelStore }, extrasProducer = { requireActivity().defaultViewModelCreationExtras }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Scoped to this fragment and built by the injected factory; only touched from lifecycle
     * callbacks, after injection has filled uiState.
     * The "inviteCode" argument is null when absent.
     */
    val almeLiaViewModel: Lazy<AlmeLiaViewModel> = viewModels<AlmeLiaViewModel>(factoryProducer = ViewModelFactoryProducer {
        uiState.create(inviteViewModel.value, sharedViewModel.value, arguments?.getString("inviteCode"), "", null)
    })

    /**
     * Starts disabled and is toggled by onResume and onPause, so a back press is intercepted only
     * while this fragment is resumed. The handler only notifies the view model and pops nothing
     * itself.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            getViewModel().onBackClicked()
        }
    }

    /**
     * Built once per fragment instance but bound again in every onViewCreated. The binding is
     * passed as a lambda, so each use reads the current view's binding rather than the one present
     * when the lazy first ran.
     */
    val clickHandler: Lazy<InviteAlmeLiaDependencies> = lazy {
        InviteAlmeLiaDependencies({ getBinding() }, this, requireContext(), lifecycleScope, navigator, getViewModel())
    }

    val uiStateObserver: Lazy<InviteAlmeLiaBinder> = lazy {
        InviteAlmeLiaBinder { getBinding() }
    }

    val uiEventObserver: Lazy<AlmeLiaEventHandler> = lazy {
        // The activity and the NavController are passed as lambdas, so they are resolved at each
        // use rather than fixed when this handler is created.
        AlmeLiaEventHandler({ requireActivity() }, navigatorViewModel.value, toastViewModel.value, { NavControllerFinder.find(this) }, hideOnUserStayPauseFragmentManager())
    }

    private fun getBinding(): ResultViewBinding {
        // Throws IllegalArgumentException outside the span from onCreateView to onDestroyView,
        // when binding is null.
        return requireNotNull(binding)
    }

    fun getViewModel(): AlmeLiaViewModel {
        return almeLiaViewModel.value
    }

    @Override()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ResultViewBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    @Override()
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment instance outlives its view. Keeping it would hold
        // on to the destroyed view hierarchy.
        binding = null
    }

    @Override()
    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the back callback is enabled only between them.
        backPressedCallback.isEnabled = false
    }

    @Override()
    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    @Override()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().loadInitialData()
        clickHandler.value.bind()
        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and started again by the next onViewCreated. flowWithLifecycle also stops
        // collection whenever the view drops below STARTED.
        getViewModel().uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach(uiStateObserver.value::onChanged).launchIn(viewLifecycleOwner.lifecycleScope)
        getViewModel().eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach(uiEventObserver.value::handleEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        // Registered against viewLifecycleOwner, so the dispatcher removes the callback with the
        // view. If no back-pressed owner is found, the callback is never added and back presses
        // are not routed to the view model.
        findBackPressedOwner(this)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        val viewModel = getViewModel()
        // A fresh InviteAlmeLiaHandler is created for every sign-in event.
        viewModel.signInEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { InviteAlmeLiaHandler(this).invoke(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.errorFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach(this::showDormantAccountErrorDialog).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.backFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach {
            NavControllerFinder.find(this).popBackStack()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The SNS account's e-mail is already registered: hands the account to the view model, which
     * opens the e-mail connect screen, as the sign-in dialog's checkStatus does.
     */
    fun goSignInMain(success: AuthResult2.Success) {
        getViewModel().emitSnsCredential(success)
    }

    private fun showDormantAccountErrorDialog(message: String) {
        // The OK button has a null listener, so pressing it only dismisses the dialog. Each
        // errorFlow emission opens its own dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
