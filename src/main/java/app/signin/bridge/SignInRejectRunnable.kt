/*
 * An RxJava Action that runs the view model's sign-in handling for the stored session and request
 * with false as the last argument, where SignInRunnable passes true. A null session throws when
 * run.
 */
package app.signin.bridge

import io.reactivex.rxjava3.functions.Action
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import live.grip.presentation.signin.id.viewmodel.GripLiveIdSignInBrowserViewModel
import app.auth5.SignInResult

class SignInRejectRunnable(
    @JvmField val viewModel: GripLiveIdSignInBrowserViewModel,
    @JvmField val session: SignInResult?,
    @JvmField val request: GripLiveWebMessageModel.RequestSignIn
) : Action {
    override fun run() {
        viewModel.handleSignInRequest(
            session!!,
            request,
            false
        )
    }
}
