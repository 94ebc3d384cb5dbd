/*
 * Shows a full-screen dialog for reporting content. ContentReportViewModel is built by the
 * injected factory with the activity-scoped toast view model, and it is bound to the inflated
 * layout. Its LiveData events hide or show the keyboard and close the dialog. A submitted report
 * type and description go to reportCallback when the host has set it, and the dialog then
 * dismisses itself. It also dismisses whenever it pauses.
 */
package show.grip.presentation.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.addSystemUiFlags
import app.common2.dismissSafely
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.InputFormBinding
import javax.inject.Inject
import show.grip.R
import show.grip.domain.model.ReportType
import app.viewmodel2.ViewModelFactoryProducer
import ui.widget.KeyboardUtils

@AndroidEntryPoint
class ContentReportDialogFragment : Hilt_ContentReportDialogFragment<InputFormBinding>() {

    /**
     * Set by the host and optional; it is checked with isInitialized before the call.
     */
    lateinit var reportCallback: (ReportType, String) -> Unit

    /**
     * Hilt injects this factory before the lazy factoryProducer below reads it.
     */
    @Inject
    lateinit var navigator: ContentReportViewModel.ContentReportViewModelFactory

    /**
     * Scoped to the activity, so toasts from the report view model go through the activity's
     * shared instance.
     */
    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * The owner is this fragment, so the view model lives only as long as the dialog; it is first
     * created when createBinding binds it.
     */
    private val reportViewModel: ContentReportViewModel by viewModels(
        ownerProducer = {
            this
        },
        factoryProducer = ViewModelFactoryProducer { navigator.create(commonToastViewModel) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.GCFullScreenDialogStyle)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause means leaving the screen closes the report instead of restoring it
        // later.
        dismissSafely()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        val viewModel = reportViewModel
        viewModel.retryClicks.observe(
            viewLifecycleOwner,
            Observer { KeyboardUtils.hide(requireBinding().inputField) }
        )

        viewModel.dismissClicks.observe(
            viewLifecycleOwner,
            Observer { KeyboardUtils.showKeyboard(requireBinding().inputField) }
        )

        // Closes the dialog without calling reportCallback.
        viewModel.submitClicks.observe(
            viewLifecycleOwner,
            Observer { dismissSafely() }
        )

        viewModel.submitResult.observe(
            viewLifecycleOwner,
            Observer { (reportType, description) ->
                if (this::reportCallback.isInitialized) reportCallback(reportType, description)
                dismissSafely()
            }
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): InputFormBinding {
        return InputFormBinding.inflate(inflater, container, false).apply {
            // The view lifecycle owner lets the layout's LiveData bindings stop updating when the
            // dialog's view is destroyed.
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(reportViewModel)
        }
    }
}
