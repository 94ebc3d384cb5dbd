/*
 * A screen that inflates a title-and-action layout, binds it to a view model built from an
 * injected store's create(), and reacts to events from that view model and from an activity-scoped
 * navigator. The view model is created lazily on first access, so the injected store must be set
 * before createBinding or onViewCreated reads it.
 */
package show.grip.presentation.personalinfo.optional

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.TitleActionBinding
import app.viewmodel2.ViewModelFactoryProducer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OptionalPersonalInfoNavDestFragment :
    BaseHiltFragment<OptionalPersonalInfoViewModel,
            TitleActionBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TitleActionBinding {
        return (TitleActionBinding.inflate(inflater, container, false)).apply {
            // Without this movement method, links inside the text are shown but cannot be clicked.
            text.movementMethod = LinkMovementMethod.getInstance()
            viewModel = this@OptionalPersonalInfoNavDestFragment.viewModel
            // Tying binding updates to the view lifecycle stops them once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
    }

    @Inject
    lateinit var adapter: OptionalPersonalInfoViewModel.SelectedTagStore

    // The view model is built by the injected factory rather than the default one.
    private val viewModel: OptionalPersonalInfoViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { adapter.create() }
    )

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * Because this instance is scoped to the activity, events posted to it from elsewhere in that
     * activity reach this screen.
     */
    private val navigatorViewModel: OptionalPersonalInfoNavigatorViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, and a recreated view does not collect duplicates.
        viewModel.refreshSignal.observe(viewLifecycleOwner, ::doOnViewModel)
        viewModel.toastMessage.observe(viewLifecycleOwner, ::doOnViewModel)
        viewModel.doneSignal.observe(viewLifecycleOwner, ::doOnViewModel)
        navigatorViewModel.closeEvent.observe(viewLifecycleOwner, ::close)
        navigatorViewModel.openWebEvent.observe(viewLifecycleOwner, ::navigate)
    }
}
