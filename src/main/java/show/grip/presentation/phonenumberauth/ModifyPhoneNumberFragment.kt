/*
 * Shows the phone-number edit screen. Hilt injects the factory, and the toast and navigator view
 * models are shared at activity scope. The screen's PhoneNumberAuthViewModel is built on first use
 * from that factory, the shared view models and the navigation args. The binding is wired to the
 * view model, and each navigation signal pops this screen.
 */
package show.grip.presentation.phonenumberauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.phoneauth.view.ModifyPhoneNumberFragmentArgs
import androidx.viewbinding.ViewBinding
import app.viewmodel2.ViewModelFactoryProducer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TitleFormBinding
import javax.inject.Inject
import app.common2.addSystemUiFlags
@AndroidEntryPoint
class ModifyPhoneNumberFragment : Hilt_ModifyPhoneNumberFragment<TitleFormBinding>() {

    @Inject
    lateinit var factory: PhoneNumberAuthFactory

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: ModifyPhoneNumberNavigatorViewModel by activityViewModels()

    private val args by navArgs<ModifyPhoneNumberFragmentArgs>()

    /**
     * Built lazily on first access, so the injected factory is ready by then. The same instance is
     * kept for the fragment's ViewModelStore, which means the args are read only once.
     */
    private val viewModel: PhoneNumberAuthViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            factory.create(toastViewModel, navigatorViewModel, args.phoneNumber, args.phoneNumberAuth)
        },
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TitleFormBinding {
        val binding = TitleFormBinding.inflate(inflater, container, false)
        // Ties LiveData bindings to the view's lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Light status and navigation bar flags make the system icons dark, to suit a light
        // background.
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        // Observing with the view lifecycle removes the observer together with the view. The
        // one-shot signal does not trigger navigateUp again after recreation.
        navigatorViewModel.navigationSignal.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }
}
