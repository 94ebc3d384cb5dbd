/*
 * Adapts a dialog fragment into a no-argument callback that calls dismissSafely on it.
 */
package sortdialog

import androidx.fragment.app.DialogFragment
import app.common2.dismissSafely

class DismissDialogAction(private val receiver: DialogFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.dismissSafely()
    }
}
