/*
 * Sends Back and Escape key presses on a dialog to the fragment's OnBackPressedDispatcher. A
 * key-down is claimed only when the dispatcher has an enabled callback, and the claim is kept in
 * the shared handled flag. The matching key-up, if it is not canceled, then calls onBackPressed.
 * Every other event clears the flag and returns false.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.activity.OnBackPressedDispatcher
import co.dalleno.common.ui.fragment.NavDestDialogFragment
import kotlin.jvm.internal.Ref

class DialogBackKeyListener(
    val fragment: NavDestDialogFragment<*>,
    val handled: Ref.BooleanRef
) :
    DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                if (fragment.onBackPressedDispatcher.hasEnabledCallbacks()) {
                    handled.element = true
                    return true
                }
            }
        } else if (event.action == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_ESCAPE)
            && handled.element && !event.isCanceled) {
            // The dispatcher is checked again on key-up, because callbacks may have been turned
            // off since key-down.
            val target: OnBackPressedDispatcher = fragment.onBackPressedDispatcher
            if (target.hasEnabledCallbacks()) {
                target.onBackPressed()
                handled.element = false
                return true
            }
        }

        // Clearing the flag here stops a stale key-down from letting a later key-up trigger a back
        // press.
        handled.element = false
        return false
    }
}
