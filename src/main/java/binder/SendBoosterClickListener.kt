package binder

import android.view.View
import app.booster.history.RaldaNixParams

/**
 * The booster history dialog's send button (kind 0): it asks the view model for the viewer's login state, which a
 * send needs first (a guess: the send dialog itself is out of the build).
 */
class SendBoosterClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as RaldaNixParams).viewEventReceiver.checkLoginState()
        }
    }
}
