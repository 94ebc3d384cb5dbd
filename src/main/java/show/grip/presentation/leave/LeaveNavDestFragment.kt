/*
 * Hosts the leave screen. It builds LeaveNavDestViewModel through an injected factory and hands it
 * the activity-scoped toast and navigator view models. It then turns the view model's output into
 * UI effects: navigator events finish the activity or pop the back stack, isBackBlocked switches a
 * back callback, and error messages become top toasts.
 */
package show.grip.presentation.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.findBackPressedOwner
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ToolbarBinding4
import javax.inject.Inject
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class LeaveNavDestFragment : Hilt_LeaveNavDestFragment<ToolbarBinding4>() {

    /**
     * Activity-scoped, so the activity and the view model built here share the same toast state.
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Activity-scoped, so the instance passed to the leave view model as its listener is the one
     * observed in onViewCreated.
     */
    private val navigatorViewModel by activityViewModels<LeaveNavigatorViewModel>()

    @Inject
    lateinit var leaveViewModelFactory: LeaveNavDestViewModel.LeaveNavDestViewModelFactory

    private val leaveViewModel by viewModels<LeaveNavDestViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            leaveViewModelFactory.createViewModel(
                toastViewModel = toastViewModel,
                navigatorViewModel = navigatorViewModel,
            )
        }
    )

    /**
     * Starts disabled; while it is enabled, its empty handler consumes back presses, so pressing
     * back does nothing.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered against the view lifecycle, so it is removed along with the view; nothing is
        // registered when no owner is found.
        findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        navigatorViewModel.closeEvent.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        navigatorViewModel.navigateBackEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        // Becomes true only after a leave request succeeds, so back is blocked from then on.
        leaveViewModel.isBackBlocked.observe(viewLifecycleOwner) {
            backPressedCallback.isEnabled = it
        }

        leaveViewModel.errorMessage.observe(viewLifecycleOwner) {
            // The message is a CharSequence mapped from the failure's throwable.
            toastViewModel.showTopPrimaryToast(it.toString())
        }

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ToolbarBinding4.inflate(inflater, parent, false).apply {
            // Lets LiveData bound in the layout update with the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            setModel(leaveViewModel)
        }

}
