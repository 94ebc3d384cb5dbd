package binder

import android.view.View
import app.booster.history.RaldaNixParams

/**
 * The booster history dialog's send button (kind 0): it asks the view model for the viewer's login state, whose answer
 * for a signed-in viewer opens the booster send dialog.
 */
class SendBoosterClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as RaldaNixParams).viewEventReceiver.checkLoginState()
        }
    }
}
