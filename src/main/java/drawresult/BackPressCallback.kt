package drawresult

import androidx.activity.OnBackPressedCallback
import show.grip.presentation.gameresult.drawone.VMFragment

/** Back on the draw result page closes the result dialog; once the page is gone the callback removes itself. */
class BackPressCallback(private val fragment: VMFragment<*>) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (!fragment.isAdded) {
            remove()
            return
        }
        fragment.viewModel.closeDialog()
    }
}
