package app.messages

import androidx.fragment.app.Fragment
import show.grip.R

/**
 * Message supplier of a confirm dialog, resolved by the fragment only when the dialog shows it.
 * Kind 4 (the unblock confirm of app.main.navigation.ConfirmDialogBuilder) is the only kind any
 * caller names: the unblock question formatted with [arg].
 */
class DialogMessageHandler(val kind: Int, val fragment: Fragment, val arg: String) : () -> String {
    override fun invoke(): String = fragment.getString(R.string.unblock_user_confirm_message, arg)
}
