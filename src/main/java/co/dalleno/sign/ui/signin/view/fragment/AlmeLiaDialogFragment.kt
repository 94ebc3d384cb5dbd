/*
 * A dialog fragment whose view is a ResultDetailBinding made by createBinding, with its own
 * AlmeLiaViewModel and four view models taken from the activity's store. The dialog's model is
 * built by the injected factory from two of those shared models plus the "scheme" and "referrer"
 * arguments. When the view is created, the dependencies object is bound, the binder is built and
 * the model loads its initial data. Four of the model's flows are then collected while the view is
 * at least STARTED: screen events go to the event handler, sign-in events to a new AlmeLiaHandler,
 * error messages to an alert dialog, and a back signal dismisses the dialog.
 */
package co.dalleno.sign.ui.signin.view.fragment

import almelia.view.AlmeLiaDialogBinder
import almelia.view.AlmeLiaEventHandler
import almelia.viewmodel.AlmeLiaViewModel
import almelia.viewmodel.AlmeLiaViewModelFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common2.hideOnUserStayPauseFragmentManager
import app.databinding.ResultDetailBinding
import app.scheme.viewmodel.SchemeViewModel
import app.sns.auth.SnsAuth
import app.viewmodel2.ViewModelFactoryProducer
import auth3.AuthResult2
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.R
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaNavigatorViewModel
import dagger.hilt.android.AndroidEntryPoint
import imageloader.GlideLoader
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import signin.initiator.AlmeLiaDialogDependencies
import timber.log.Timber
import ui.splash.AlmeLiaHandler

/**
 * The sign-in dialog: SNS and e-mail sign-in, opened wherever a signed-out user reaches something
 * that needs an account. Its arguments are "referrer" (the page it was opened from, may be null)
 * and "scheme" (a deep link to follow once signed in).
 */
@AndroidEntryPoint
class AlmeLiaDialogFragment : Hilt_AlmeLiaDialogFragment<ResultDetailBinding>() {

    /**
     * Set by Hilt field injection; reading any of these lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var snsAuth: SnsAuth

    @Inject
    lateinit var almeLiaViewModelFactory: AlmeLiaViewModelFactory

    @Inject
    lateinit var glideLoader: GlideLoader

    /** Scoped to the activity's store, shared with the screens of the same activity. */
    val brabeLiaViewModel: Lazy<CommonBrabeLiaViewModel> = createViewModelLazy(CommonBrabeLiaViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })

    val navigatorViewModel: Lazy<AlmeLiaNavigatorViewModel> = createViewModelLazy(AlmeLiaNavigatorViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })

    /**
     * The same instance reaches the factory through signSharedViewModel and the binder through
     * schemeViewModel.value.
     */
    val schemeViewModel: Lazy<SchemeViewModel> = createViewModelLazy(SchemeViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })

    private val signInResultViewModel: Lazy<SignInResultSharedViewModel> = createViewModelLazy(SignInResultSharedViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })

    /**
     * The first read creates or fetches the activity-scoped model; later reads return that same
     * instance.
     */
    val signSharedViewModel: SchemeViewModel
        get() = schemeViewModel.value

    val signInResultSharedViewModel: SignInResultSharedViewModel
        get() = signInResultViewModel.value

    /**
     * Scoped to this dialog and built by the injected factory, with the deep link and referrer
     * page read from the arguments (both null when the dialog was opened without them).
     */
    val viewModel: AlmeLiaViewModel by viewModels(factoryProducer = ViewModelFactoryProducer {
        // Runs only when viewModel is first read; once the model exists, it survives view
        // recreation and the factory is not called again.
        almeLiaViewModelFactory.create(
            signSharedViewModel,
            signInResultSharedViewModel,
            null,
            arguments?.getString("scheme"),
            arguments?.getParcelable<PageLogReferrer.Page>("referrer"),
        )
    })

    /** A failed SNS sign-in coroutine is logged; the view model reports the result itself. */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("AlmeLiaDialogFragment")
        // The tag set just above applies only to the next log call, so these two calls must stay
        // together and in this order.
        Timber.e(throwable)
    }

    /** Throws outside onCreateView..onDestroyView, like requireBinding. */
    val binding: ResultDetailBinding
        get() = requireBinding()

    /**
     * Built on first access in onViewCreated; the binding is passed as a lambda so it is read when
     * used, not when this object is built.
     */
    private val dependencies: Lazy<AlmeLiaDialogDependencies> = lazy {
        AlmeLiaDialogDependencies({ binding }, this, requireContext(), lifecycleScope, snsAuth, viewModel, exceptionHandler)
    }

    private val binder: Lazy<AlmeLiaDialogBinder> = lazy {
        AlmeLiaDialogBinder({ binding }, schemeViewModel.value, glideLoader)
    }

    private val eventHandler: Lazy<AlmeLiaEventHandler> = lazy {
        // The activity and NavController are passed as function references, so they are looked up
        // when an event is handled.
        AlmeLiaEventHandler(::requireActivity, navigatorViewModel.value, brabeLiaViewModel.value, ::findNavController, hideOnUserStayPauseFragmentManager())
    }

    /**
     * attachToParent is false; the dialog's base attaches the returned root itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ResultDetailBinding =
        ResultDetailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dependencies.value.bind()
        // Reading value only runs the binder's constructor; the instance is not used further here.
        binder.value
        // Called on every view creation, so it runs again each time the view is recreated while
        // the same model survives.
        viewModel.loadInitialData()
        // The view's lifecycle and scope end all four collections at onDestroyView;
        // flowWithLifecycle also pauses them below STARTED and restarts them on return.
        val lifecycle = viewLifecycleOwner.lifecycle
        val scope = viewLifecycleOwner.lifecycleScope
        viewModel.eventFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach(eventHandler.value::handleEvent).launchIn(scope)
        viewModel.signInEventFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach { AlmeLiaHandler(this).invoke(it) }.launchIn(scope)
        viewModel.errorFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach(::showDormantAccountErrorDialog).launchIn(scope)
        viewModel.backFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach { dismiss() }.launchIn(scope)
    }

    /** Hands the signed-in SNS account to the view model. */
    fun checkStatus(success: AuthResult2.Success) {
        viewModel.emitSnsCredential(success)
    }

    /**
     * The OK button has no listener, so tapping it only closes the alert.
     */
    private fun showDormantAccountErrorDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
