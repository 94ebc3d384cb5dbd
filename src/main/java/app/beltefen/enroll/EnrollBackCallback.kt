/*
 * Takes over the back button on the enroll screen: it hides the keyboard and asks for confirmation
 * before the flow is closed.
 */
package app.beltefen.enroll

import androidx.activity.OnBackPressedCallback
import dialog.commonConfirmDialog
import show.grip.R
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import ui.widget.KeyboardUtils

/**
 * Passing true enables the callback at once, so it takes every back press while it is registered.
 */
class EnrollBackCallback(private val fragment: EnrollBelteFenFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        KeyboardUtils.hide(fragment.requireView())

        fragment.parentFragmentManager.run {
            commonConfirmDialog(this, null) { builder ->
                // Closing the flow is deferred until the user confirms.
                builder.title { R.string.flash_product_enroll_load_notice_dialog_title }
                // The bound reference captures the view model instance that exists when the dialog
                // is built.
                builder.onConfirm(fragment.belteFenViewModel::closeNavigation)
            }
        }
    }
}
