/*
 * An RxJava Action that passes the stored session and sign-in request to handleSignInRequest with
 * the flag true. Run throws NullPointerException if the session is still null.
 */
package app.signin.bridge

import io.reactivex.rxjava3.functions.Action
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import live.grip.presentation.signin.id.viewmodel.GripLiveIdSignInBrowserViewModel
import app.auth5.SignInResult

class SignInRunnable(
    @JvmField val viewModel: GripLiveIdSignInBrowserViewModel,
    @JvmField val session: SignInResult?,
    @JvmField val request: GripLiveWebMessageModel.RequestSignIn
) : Action {
    override fun run() {
        viewModel.handleSignInRequest(
            session!!,
            request,
            true
        )
    }
}
