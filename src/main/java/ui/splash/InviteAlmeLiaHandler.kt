package ui.splash

import app.common2.hideOnUserStayPauseFragmentManager
import auth3.AuthResult2
import co.dalleno.sign.ui.signin.view.fragment.InviteAlmeLiaFragment
import dialog.commonConfirmDialog
import show.grip.R

class InviteAlmeLiaHandler(
    private val fragment: InviteAlmeLiaFragment
) {
    /**
     * The duplicated e-mail dialog: the message names the account's e-mail; confirming hands the
     * account on (goSignInMain), cancelling only closes the dialog.
     */
    suspend fun invoke(success: AuthResult2.Success?) {
        commonConfirmDialog(fragment.hideOnUserStayPauseFragmentManager(), null, { builder ->
            builder.title({ 2132018451 })
            builder.message({ fragment.getString(R.string.invite_sign_select_send_content) + "\n" + success?.email.orEmpty() })
            builder.positiveButton({ R.string.common_confirm })
            builder.negativeButton({ R.string.common_cancel }, false)
            builder.onConfirm {
                // A null success still closes the dialog, doing nothing else.
                if (success != null) {
                    fragment.goSignInMain(success)
                }
            }
        })
    }
}
