package show.grip.presentation.briretix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.binding.EntryFormBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.addSystemUiFlags
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import app.viewmodel2.ViewModelFactoryProducer

class BrireTixFragment : Hilt_BrireTixFragment<EntryFormBinding>() {

    @Inject
    lateinit var factory: BrireTixFactory

    val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * Shared with the hosting activity, so navigation events outlive this fragment's view and
     * reach whatever observes them at activity scope.
     */
    val brireTixViewModel: BrireTixViewModel by activityViewModels()
    val sessionViewModel: SchemeViewModel by activityViewModels()
    /**
     * Fragment-scoped and built through the injected factory, so it is recreated with each new
     * instance of this fragment.
     */
    val bindingViewModel: BrireTixViewModel2 by viewModels(
        factoryProducer = ViewModelFactoryProducer { factory.create() }
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): p4.a_2 {
        return EntryFormBinding.inflate(inflater, container, false).apply {
            // Ties data binding updates to the view lifecycle, not the fragment, so bindings stop
            // when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            activity = bindingViewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, view)
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)

        // Observers use viewLifecycleOwner so they are removed on view destruction and not
        // duplicated when the view is recreated.
        brireTixViewModel.pendingEvents.observe(viewLifecycleOwner, Observer(::onBrireTixNavigation))
        bindingViewModel.errorEvents.observe(viewLifecycleOwner, Observer(::showError))
    }

}
