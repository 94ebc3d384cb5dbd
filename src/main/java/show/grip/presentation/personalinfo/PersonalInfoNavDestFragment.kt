/*
 * Hosts the personal-information screen. An injected factory builds its fragment-scoped view model
 * from two activity-scoped ones, the binding is tied to that view model, and the navigator's
 * events are observed for as long as the view lives. The toast and navigator view models come from
 * activityViewModels, so the same instances are shared across this activity and events posted to
 * them reach this fragment. All view models are resolved lazily, so the factory field must already
 * be injected when the binding is first created.
 */
package show.grip.presentation.personalinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.binding.SettingsArrowBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import messaging.MessageObserver
import navigation.WebNavigationObserver
import personal.CloseObserver
import prompts.PairObserver
import refresh.RetryObserver
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class PersonalInfoNavDestFragment : Hilt_PersonalInfoNavDestFragment<SettingsArrowBinding>() {

    @Inject
    lateinit var viewModelFactory: PersonalInfoViewModel.ContentTagViewModelFactory

    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: PersonalInfoNavigatorViewModel by activityViewModels()
    /**
     * Created on first access, inside createBinding, through the factory. The factory receives the
     * two activity-scoped instances, so the view model and the fragment share one navigator.
     */
    private val personalInfoViewModel: PersonalInfoViewModel by viewModels(factoryProducer = ViewModelFactoryProducer {
        viewModelFactory.create(
            commonToastViewModel,
            navigatorViewModel)
    })

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsArrowBinding {
        return SettingsArrowBinding.inflate(inflater, container, false).apply {
            // The view's lifecycle owner lets data-bound LiveData stop updating once the view is
            // destroyed, even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = personalInfoViewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer is tied to viewLifecycleOwner. It is removed when the view is destroyed
        // and added again once per recreated view, so observers do not pile up.
        navigatorViewModel.closeEvent.observe(viewLifecycleOwner, CloseObserver(this, 0))
        navigatorViewModel.messageEvent.observe(viewLifecycleOwner, MessageObserver(this, 29))
        navigatorViewModel.snackbarEvent.observe(viewLifecycleOwner, PairObserver(this, 27))
        navigatorViewModel.navigateEvent.observe(viewLifecycleOwner, WebNavigationObserver(this, 6))
        navigatorViewModel.retryEvent.observe(viewLifecycleOwner, RetryObserver(this, 1))
    }
}
