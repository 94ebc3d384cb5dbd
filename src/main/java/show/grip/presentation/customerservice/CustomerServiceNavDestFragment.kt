/*
 * Shows the customer service settings screen and carries out the actions its view model requests.
 * The binding forwards clicks to CustomerServiceViewModel, whose factory receives two
 * activity-scoped view models: the toast view model and the navigator. Once the view exists, the
 * fragment observes the navigator's events and turns each into a dial, email, web navigation, chat
 * launch or back navigation. Toast messages from the screen's view model are passed to the shared
 * toast view model.
 */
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
import androidx.navigation.fragment.findNavController
import app.boot.BootConfigExt
import app.boot.ChannelBoot
import app.main.navigation.ActionToGripWebFragment
import app.rx.adapter.WebFragmentNavArgs

@AndroidEntryPoint
class CustomerServiceNavDestFragment : Hilt_CustomerServiceNavDestFragment<SettingsBinding>() {
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * Activity-scoped, so the instance whose events are observed here is the same one passed into
     * the screen view model's factory.
     */
    private val navigatorViewModel: CustomerServiceNavigatorViewModel by activityViewModels()

    /**
     * The factory lambda reads this field when customerServiceViewModel is first accessed, which
     * is in createBinding, so injection must be complete before the binding is created.
     */
    @Inject
    lateinit var bindingDependencies: CustomerServiceDependencies

    // Scoped to this fragment and built through the injected dependencies.
    private val customerServiceViewModel: CustomerServiceViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { bindingDependencies.create(brabeLiaViewModel, navigatorViewModel) }
    )

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): SettingsBinding =
        SettingsBinding.inflate(inflater, root, false).also {
            // Tying the binding to the view lifecycle keeps LiveData-bound layout values from
            // updating a destroyed view.
            it.lifecycleOwner = viewLifecycleOwner
            it.setNavigationCallbacks(customerServiceViewModel)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customerServiceViewModel.toastMessage.observe(viewLifecycleOwner) { brabeLiaViewModel.show(it) }
        // Every observer uses viewLifecycleOwner, so a recreated view subscribes again without
        // leaving old observers behind.
        navigatorViewModel.telephoneEvent.observe(viewLifecycleOwner, ::makeCall)
        navigatorViewModel.closeEvent.observe(viewLifecycleOwner, ::dismissWithException)
        navigatorViewModel.navigationEvent.observe(viewLifecycleOwner, ::navigateToWeb)
        navigatorViewModel.emailEvent.observe(viewLifecycleOwner, ::sendEmail)
        navigatorViewModel.bootConfigEvent.observe(viewLifecycleOwner, ::openTicket)
    }

    /** Opens the dialer with the customer service's number. */
    private fun makeCall(number: String) = dial(number)

    /**
     * The event's value is ignored; any emission pops this destination off the back stack.
     */
    private fun dismissWithException(@Suppress("UNUSED_PARAMETER") event: Any) {
        findNavController().navigateUp()
    }

    private fun navigateToWeb(args: WebFragmentNavArgs) {
        findNavController().navigate(ActionToGripWebFragment(args.webFragmentArgs, args.webDestType))
    }

    /**
     * Unpacks the triple in order (address, subject, body) into the three-argument sendEmail.
     */
    private fun sendEmail(mail: Triple<String, String?, String?>) = sendEmail(mail.first, mail.second, mail.third)

    /** The 1:1 chat: Channel Talk boots the user and shows its messenger. */
    private fun openTicket(bootConfigExt: BootConfigExt) {
        ChannelBoot.bootAndShow(requireActivity(), bootConfigExt)
    }
}
