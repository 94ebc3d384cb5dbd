package usecase

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.common2.hideOnUserStayPauseFragmentManager
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment

/** Makes a screen's sign-in handler: a call that opens the sign-in dialog over the fragment (referrer null). */
class SignInFactory {
    fun create(fragment: Fragment): () -> Unit = {
        AlmeLiaDialogFragment().apply { arguments = bundleOf("referrer" to null) }
            .show(fragment.hideOnUserStayPauseFragmentManager(), null)
    }
}
