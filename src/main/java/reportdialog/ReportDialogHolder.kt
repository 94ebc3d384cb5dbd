package reportdialog

import android.view.View
import databinding.ReportDialogBinding
import profile.ui.buttons.ButtonSet
import profile.ui.buttons.ButtonSpec
import android.widget.TextView

/**
 * Shows the report reasons of a [ButtonSet]: each reason button takes its text and visibility from
 * its own entry. GONE removes the button from the layout instead of leaving an empty gap.
 */
class ReportDialogHolder(val bindingProvider: () -> ReportDialogBinding) {

    fun onChanged(state: ButtonSet) {
        val binding = bindingProvider.invoke()
        show(binding.obsceneMaterialReportButton, state.primaryButton())
        show(binding.swearWordReportButton, state.titleButton())
        show(binding.violenceReportButton, state.actionButton())
        show(binding.badProductReportButton, state.leftButton())
        show(binding.propertyReportButton, state.rightButton())
        show(binding.spamReportButton, state.helpButton())
        show(binding.etcReportButton, state.closeButton())
    }

    private fun show(button: TextView, spec: ButtonSpec) {
        button.text = button.context.getText(spec.textStringResId)
        button.visibility = if (spec.isVisible) View.VISIBLE else View.GONE
    }
}
