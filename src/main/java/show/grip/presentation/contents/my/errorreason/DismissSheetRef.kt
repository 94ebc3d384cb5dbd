/*
 * A no-argument function object that calls dismissSafely on the held dialog fragment each time it
 * is invoked.
 */
package show.grip.presentation.contents.my.errorreason

import androidx.fragment.app.DialogFragment
import app.common2.dismissSafely

class DismissSheetRef(
    private val receiver: DialogFragment
) : () -> Unit {
    override fun invoke() {
        receiver.dismissSafely()
    }
}
