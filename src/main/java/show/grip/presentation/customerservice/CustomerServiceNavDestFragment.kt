package show.grip.presentation.customerservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SettingsBinding
import javax.inject.Inject
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class CustomerServiceNavDestFragment : Hilt_CustomerServiceNavDestFragment<SettingsBinding>() {
    /**
     * Shared with the activity, so toasts outlive this fragment's view and go through one
     * activity-level shower.
     */
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * Activity-scoped so the customer service view model can post navigation events that this
     * fragment observes on the same instance.
     */
    private val navigatorViewModel: CustomerServiceNavigatorViewModel by activityViewModels()

    @Inject
    lateinit var bindingDependencies: CustomerServiceDependencies

    // Scoped to this fragment and built through the injected dependencies.
    private val customerServiceViewModel: CustomerServiceViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { bindingDependencies.create(navigatorViewModel) }
    )

    /**
     * The binding is not attached to its parent here; the caller decides where the returned root
     * is added.
     */
    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): SettingsBinding =
        SettingsBinding.inflate(inflater, root, false).also {
            // Without a lifecycle owner, LiveData bound in the layout would never update the
            // views.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = customerServiceViewModel
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use the view lifecycle, so they detach when the view is destroyed and are not
        // stacked again when it is recreated.
        customerServiceViewModel.toastMessage.observe(viewLifecycleOwner) { brabeLiaViewModel.post(it) }
        navigatorViewModel.telephoneEvent.observe(viewLifecycleOwner, ::makeCall)
        navigatorViewModel.closeEvent.observe(viewLifecycleOwner, ::dismissWithException)
        navigatorViewModel.navigationEvent.observe(viewLifecycleOwner, ::navigateToWeb)
        navigatorViewModel.emailEvent.observe(viewLifecycleOwner, ::sendEmail)
        navigatorViewModel.bootConfigEvent.observe(viewLifecycleOwner, ::openTicket)
    }
}
