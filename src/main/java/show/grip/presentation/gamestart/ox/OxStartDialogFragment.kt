/*
 * Shows the OX game start screen as a full-screen dialog, binds its layout to the streams of an
 * OxStartViewModel and dismisses itself when that view model posts a dismiss event. The view model
 * is built through the assisted factory from the activity-scoped toast view model and the
 * contentId in the navigation arguments.
 */
package show.grip.presentation.gamestart.ox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FormBinding3
import show.grip.R
import app.viewmodel2.ViewModelFactoryProducer
import javax.inject.Inject
import app.dialog5.OxStartDialogFragmentArgs

@AndroidEntryPoint
class OxStartDialogFragment : Hilt_OxStartDialogFragment<FormBinding3>() {
    /**
     * Scoped to the host activity, so the same instance is shared with the activity; the view
     * model shows its error toasts through it.
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogBackground)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the view lifecycle owner so the observer goes away with the view; each
        // posted value closes the dialog.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    //region ViewModel
    private val viewModel by viewModels<OxStartViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            // Runs on the first access of viewModel, which must come after Hilt has injected
            // viewModelFactory, or reading the lateinit field throws.
            viewModelFactory.create(toastViewModel, navArgs<OxStartDialogFragmentArgs>().value.contentId)
        }
    )

    @Inject
    lateinit var viewModelFactory: OxStartViewModel.OxStartViewModelFactory
    //endregion

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormBinding3 {
        return FormBinding3.inflate(
            inflater,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@OxStartDialogFragment.viewModel.streams // 생성한 ViewModel 클래스 바인딩
        }
    }
}
