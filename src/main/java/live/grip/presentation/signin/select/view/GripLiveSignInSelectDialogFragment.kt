/*
 * Shows a toolbar-style bottom sheet for choosing a sign-in method and connects it to
 * GripLiveSignInSelectViewModel. Clicks on the toolbar views are sent to a FragmentStateProvider
 * presenter, and UI state from the view model is drawn through a FactoryDispatcher that wraps
 * SignInSelectDepsImpl. A Google sign-in activity result is sent to the view model inside a
 * lifecycle coroutine, and any exception from it is logged and shown as a toast message through
 * the activity-scoped view model.
 */
package live.grip.presentation.signin.select.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseBottomSheetDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.dismissSafely
import app.neterror.ErrorMessageConverter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ToolbarBinding2
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import live.grip.presentation.signin.select.viewmodel.GripLiveSignInSelectViewModel
import app.presentation.factory.FactoryDispatcher
import app.provider.FragmentStateProvider
import signinselect.SignInSelectDepsImpl
import app.presentation.factory.ViewActionRunner
import app.presentation.factory.ViewFactoryAction
import app.sns.auth.SnsAuth
import timber.log.Timber

@AndroidEntryPoint
class GripLiveSignInSelectDialogFragment : BaseBottomSheetDialogFragment<ToolbarBinding2>() {

    @Inject
    lateinit var viewModelFactory: SnsAuth

    @Inject
    lateinit var errorMessageConverter: ErrorMessageConverter

    override fun getDialogTag(): String = logTag

    private val logTag: String = "GripLiveSignInSelectDialogFragment"

    private val signInSelectViewModel: GripLiveSignInSelectViewModel by viewModels()

    /**
     * Scoped to the host activity, so the toast label set here is seen by observers outside this
     * dialog.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val exceptionHandler = CoroutineErrorHandler()

    /**
     * Registered during construction, as the Activity Result API requires registration before the
     * fragment reaches the created state.
     */
    private val googleSignInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onGoogleSignInResult,
        )

    /**
     * Lazy because the binding does not exist when the fragment is constructed; passing
     * this::binding defers reading it until the reference is called.
     */
    private val dialogActionDispatcher = lazy { ViewFactoryAction(this::binding, this::dismissSafely) }

    private val dialogActionHandler = lazy { ViewActionRunner(this) }

    private val dialogController = lazy { SignInSelectDepsImpl(this) }

    private val stateConsumer = lazy { FactoryDispatcher(dialogController.value) }

    override fun createViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): ToolbarBinding2 {
        return ToolbarBinding2.inflate(inflater, viewGroup, false)
    }

    override fun initViews() {
        // Reading value creates the presenter on first use; the property is declared below but is
        // set up at construction, before initViews runs.
        val presenter = presenter.value
        // the presenter supplies the binding through its own provider
        val bindingProvider = presenter.bindingProvider
        // The provider is called again for each view, so every listener is attached to the binding
        // current at that moment.
        bindingProvider().divider.setOnClickListener { presenter.onDividerClick() }
        bindingProvider().container.setOnClickListener { presenter.onContainerClick() }
        bindingProvider().backButton.setOnClickListener { presenter.onBackButtonClick() }
        bindingProvider().closeButton.setOnClickListener { presenter.onCloseButtonClick() }
        bindingProvider().actionView.setOnClickListener { presenter.onActionViewClick() }
        bindingProvider().titleView.setOnClickListener { presenter.onTitleViewClick() }
    }

    private val presenter = lazy { FragmentStateProvider(this::binding, this::dismissSafely) }

    override fun initData() {
        // Observing with viewLifecycleOwner instead of the fragment stops rendering once the
        // dialog's view is destroyed.
        signInSelectViewModel.uiState.observe(
            viewLifecycleOwner,
            stateConsumer.value::render,
        )
    }

    private fun onGoogleSignInResult(activityResult: ActivityResult) {
        // lifecycleScope cancels this work if the fragment is destroyed; anything signInWithGoogle
        // throws reaches exceptionHandler rather than crashing.
        lifecycleScope.launch(exceptionHandler) {
            signInSelectViewModel.signInWithGoogle(activityResult)
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so launch picks it up as the handler for
     * uncaught failures.
     */
    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag(logTag).e(exception)
            // The converter turns the throwable into user-facing text, which is posted as the
            // toast label.
            toastViewModel.setLabel(
                label = errorMessageConverter.getErrorMessage(exception)
            )
        }
    }
}
