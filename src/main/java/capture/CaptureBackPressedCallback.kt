package capture

import androidx.activity.OnBackPressedCallback
import dialog.commonConfirmDialog
import show.grip.R
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment

/**
 * Back on the capture screen asks before leaving; confirming closes the whole flash product flow.
 */
class CaptureBackPressedCallback(private val fragment: CaptureBelteFenFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        commonConfirmDialog(fragment.parentFragmentManager, null) { builder ->
            builder.title { R.string.flash_product_capture_exit_dialog_title }
            builder.onConfirm(fragment.belteFenViewModel::closeNavigation)
        }
    }
}
