package ui.splash

import app.common2.hideOnUserStayPauseFragmentManager
import auth3.AuthResult2
import co.dalleno.sign.ui.signin.view.fragment.InviteAlmeLiaFragment
import dialog.commonConfirmDialog

class InviteAlmeLiaHandler(
    private val fragment: InviteAlmeLiaFragment
) {
    suspend fun invoke(success: AuthResult2.Success?) {
        // A null success still launches the action, whose body then does nothing.
        commonConfirmDialog(fragment.hideOnUserStayPauseFragmentManager(), null, {
            if (success != null) {
                fragment.goSignInMain(success)
            }
        })
    }
}
