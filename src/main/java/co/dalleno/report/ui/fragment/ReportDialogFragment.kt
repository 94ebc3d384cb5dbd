/*
 * Shows a frameless report dialog whose view listeners hand radio choices, typing, touches and
 * button clicks to a ReportDialogBinder built on ReportViewModel. Three view-model flows then
 * drive the dialog: report state goes to a ReportDialogHolder, errors become toasts, and any
 * action closes it. Both helpers are created lazily and receive the binding as a property
 * reference, so each read goes through requireBinding. The dialog also closes itself whenever it
 * pauses.
 */
package co.dalleno.report.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.report.ui.viewmodel.ReportViewModel
import databinding.ReportDialogBinding
import app.common2.addSystemUiFlags
import app.common2.dismissSafely
import reportdialog.ReportDialogHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import report.dialog.RadioCheckListener
import report.dialog.ReportDialogBinder
import report.dialog.CounterTextWatcher
import report.dialog.TouchFocusListener

class ReportDialogFragment : Hilt_ReportDialogFragment() {

    /**
     * Activity-scoped, so toasts go through the host activity's instance rather than one owned by
     * this dialog.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val reportViewModel: ReportViewModel by viewModels()

    /** Throws outside onCreateView..onDestroyView, like requireBinding. */
    val binding: ReportDialogBinding
        get() = requireBinding()
    /**
     * Built on first access in onViewCreated; dismissSafely is passed so cancel or confirm can
     * close the dialog.
     */
    private val bindingLazy = lazy { ReportDialogBinder(::binding, reportViewModel, ::dismissSafely) }
    /**
     * Receives each collected report state and updates views through the same binding reference.
     */
    private val viewTypeLazy = lazy { ReportDialogHolder(::binding) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument is a theme resource id applied with the frameless style.
        setStyle(DialogFragment.STYLE_NO_FRAME, 2132082713)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on every pause means the dialog never survives backgrounding the app.
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        // Each listener gets the binding plus the binder, so selection, typing and clicks all
        // route through the binder.
        val binder = bindingLazy.value
        binder.lazyBindingProvider().apply {
            reportDialogRadioGroup.setOnCheckedChangeListener(RadioCheckListener(this, binder))
        }
        binder.lazyBindingProvider().apply {
            etcReportEditTextView.addTextChangedListener(CounterTextWatcher(this, binder))
            etcReportEditTextView.setOnTouchListener(TouchFocusListener(this))
        }
        binder.lazyBindingProvider().apply {
            reportDialogCancel.setOnClickListener {
                binder.onCancel()
            }
            reportDialogConfirm.setOnClickListener {
                binder.onConfirm()
            }
        }

        // Collected only while the view is at least STARTED and cancelled with the view scope, so
        // updates never reach a destroyed binding.
        reportViewModel.reportState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(viewTypeLazy.value::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        reportViewModel.errors.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(toastViewModel::showTopPrimaryToast)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Any emitted action closes the dialog; the value itself is ignored.
        reportViewModel.actions.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                dismissSafely()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Passing false leaves attaching the view to the fragment; attaching here would add it twice.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportDialogBinding =
        ReportDialogBinding.inflate(inflater, container, false)
}
