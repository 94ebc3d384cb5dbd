/*
 * Shows an entry form and wires it to three activity-scoped view models and the navigation
 * arguments, which an injected factory combines into a fragment-scoped form view model. The form's
 * binding is inflated with that view model, and the screen then subscribes to two event streams.
 * Close requests relayed by the shared BrireTixViewModel pop this screen. Error events open a
 * confirm dialog that can call ChannelBoot.
 */
package show.grip.presentation.briretix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.boot.BootConfigExt
import app.boot.ChannelBoot
import briretix.BrireTixFragmentArgs
import dialog.commonConfirmDialog
import show.grip.R
import app.ui.binding.EntryFormBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.addSystemUiFlags
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class BrireTixFragment : Hilt_BrireTixFragment<EntryFormBinding>() {

    @Inject
    lateinit var factory: BrireTixFactory

    val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    val brireTixViewModel: BrireTixViewModel by activityViewModels()
    val sessionViewModel: SchemeViewModel by activityViewModels()
    private val args: BrireTixFragmentArgs by navArgs()
    /**
     * The factory lambda runs only when this view model is first created, which is triggered by
     * setViewModel in createBinding.
     */
    val bindingViewModel: BrireTixViewModel2 by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            factory.create(toastViewModel, brireTixViewModel, sessionViewModel, args.snsType, args.email, args.scheme)
        }
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EntryFormBinding {
        return EntryFormBinding.inflate(inflater, container, false).apply {
            // Binds layout LiveData to the view's lifecycle, so updates stop once the view is
            // destroyed while the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(bindingViewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        // Observing with viewLifecycleOwner removes these observers with the view, so a recreated
        // view does not stack duplicate observers.
        brireTixViewModel.pendingEvents.observe(viewLifecycleOwner, Observer(::onBrireTixNavigation))
        bindingViewModel.errorEvents.observe(viewLifecycleOwner, Observer(::showError))
    }

    // The form asked to close (connected, or back pressed).
    private fun onBrireTixNavigation(event: Any?) {
        // close posts null and the payload is ignored, so each delivered event pops exactly one
        // destination.
        findNavController().navigateUp()
    }

    /**
     * The pair's first value becomes the dialog title. The second value, a boot config, is used
     * only when the positive button confirms.
     */
    private fun showError(result: Pair<String, BootConfigExt>) {
        commonConfirmDialog(childFragmentManager, null) {
            it.title { result.first }
            it.positiveButton({ R.string.sign_channel_talk_contact })
            it.negativeButton({ R.string.sign_channel_talk_close })
            it.onConfirm { ChannelBoot.bootAndShow(requireActivity(), result.second) }
        }
    }

}
