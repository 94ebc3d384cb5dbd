package report.dialog

import app.report.submit.ReportEventReceiver
import databinding.ReportDialogBinding
import show.grip.domain.model.ReportType

/**
 * Holds a binding getter, the report event receiver and a dismiss callback: cancel dismisses, and
 * confirm sends the checked reason (with the free text for ETC only) to the receiver.
 */
class ReportDialogBinder(
    @JvmField val bindingProvider: () -> ReportDialogBinding,
    private val viewEventReceiver: ReportEventReceiver,
    private val onDismiss: () -> Unit
) {
    fun lazyBindingProvider(): ReportDialogBinding = bindingProvider()

    fun onCancel() {
        onDismiss()
    }

    fun onConfirm() {
        val binding = bindingProvider()
        // An unknown or unset reason id counts as obscene material, so a report is always sent.
        val type = when (binding.reportDialogRadioGroup.checkedRadioButtonId) {
            binding.obsceneMaterialReportButton.id -> ReportType.OBSCENE_MATERIAL
            binding.swearWordReportButton.id -> ReportType.SWEAR_WORD
            binding.violenceReportButton.id -> ReportType.VIOLENCE
            binding.badProductReportButton.id -> ReportType.BAD_PRODUCT
            binding.propertyReportButton.id -> ReportType.PROPERTY
            binding.spamReportButton.id -> ReportType.SPAM
            binding.etcReportButton.id -> ReportType.ETC
            else -> ReportType.OBSCENE_MATERIAL
        }
        val detail = if (type == ReportType.ETC) binding.etcReportEditTextView.text?.toString() else null
        viewEventReceiver.submitRequest(type, detail)
    }
}
