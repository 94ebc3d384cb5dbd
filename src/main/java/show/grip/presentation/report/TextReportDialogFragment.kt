/*
 * Shows the report form as a frameless full-screen dialog and links it to a
 * TextReportDialogViewModel. The model is created lazily by the injected factory from the
 * activity-scoped toast view model and reportCategory. reportCategory must therefore be set, as
 * showPopup does, before the model is first used. The fragment watches the model's one-shot
 * events: submitResult hands the chosen type and text to onSubmit and closes the dialog, while
 * retry and dismiss events only close it.
 */
package show.grip.presentation.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.addSystemUiFlags
import app.common2.dismissSafely
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CaptureEditBinding
import javax.inject.Inject
import show.grip.R
import show.grip.domain.model.ReportCategory
import show.grip.domain.model.ReportType
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class TextReportDialogFragment : Hilt_TextReportDialogFragment<CaptureEditBinding>() {

    @Inject
    lateinit var viewModelFactory: TextReportDialogViewModel.TextReportDialogViewModelFactory

    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val viewModel: TextReportDialogViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(commonToastViewModel, reportCategory) }
    )

    lateinit var reportCategory: ReportCategory

    var onSubmit: ((type: ReportType, fullMessage: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullSheetDialogTheme)
    }

    /**
     * The dialog closes whenever the fragment pauses, for example when the app goes to the
     * background.
     */
    override fun onPause() {
        super.onPause()
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        viewModel.retryClicks.observe(viewLifecycleOwner) { dismissSafely() }

        viewModel.dismissClicks.observe(viewLifecycleOwner) { dismissSafely() }

        // A confirm click takes focus away from whichever view in the form holds it.
        viewModel.submitClicks.observe(viewLifecycleOwner) { requireView().clearFocus() }

        // onSubmit runs before the dismissal, and a null onSubmit still lets the dialog close.
        viewModel.submitResult.observe(viewLifecycleOwner) { (reportType, reason) ->
            onSubmit?.invoke(reportType, reason)
            dismissSafely()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CaptureEditBinding {
        return CaptureEditBinding.inflate(inflater, container, false).apply {
            // Tying the binding to viewLifecycleOwner limits the layout's LiveData updates to the
            // view's lifetime; reading viewModel on the next line creates it, so reportCategory
            // must already be set.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@TextReportDialogFragment.viewModel
        }
    }

    companion object {
        /**
         * Shows the report dialog for [reportCategory]; [onReportButtonClick] receives the chosen
         * type and the written text.
         */
        fun showPopup(
            manager: FragmentManager,
            reportCategory: ReportCategory,
            onReportButtonClick: (type: ReportType, fullMessage: String) -> Unit
        ) {
            TextReportDialogFragment()
                .also { dialog ->
                    dialog.onSubmit = onReportButtonClick
                    dialog.reportCategory = reportCategory
                }
                .show(manager, null)
        }
    }
}
