/*
 * An RxJava Action used by MultiCaseFunction case 0 for a logged-in user. Running it replies to
 * the captured sign-in request with true and the captured token info.
 */
package app.dispatch

import io.reactivex.rxjava3.functions.Action

import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import live.grip.presentation.signin.mailconnect.viewmodel.GripLivePririNiaConnectViewModel

import app.auth5.TokenInfo

class SignInTrueRunnable(
    val param0: GripLivePririNiaConnectViewModel,
    val param1: TokenInfo,
    val param2: GripLiveWebMessageModel.RequestSignIn,
) : Action {
    override fun run() {
        this.param0.replySignIn(this.param1, this.param2, true)
    }
}
