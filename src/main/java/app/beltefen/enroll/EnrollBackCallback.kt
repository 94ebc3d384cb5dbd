package app.beltefen.enroll

import androidx.activity.OnBackPressedCallback
import app.dialog.ConfirmDialogBuilder2
import app.keyboard.KeyboardHelper
import app.navigation.ViewModelFunctionRef3
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment

/**
 * Enabled from creation, so it intercepts every back press until disabled.
 */
class EnrollBackCallback(private val fragment: EnrollBelteFenFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Hides the keyboard before the dialog so it does not cover it.
        KeyboardHelper.hide(fragment.requireView())

        fragment.parentFragmentManager.run {
            ConfirmDialogBuilder2.show(this, null, ViewModelFunctionRef3(
                fragment, 16))
        }
    }
}
