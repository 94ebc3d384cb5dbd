/*
 * Rx Action that, when run, sends the sign-in result to the view model with the flag set to true;
 * bridgeData must be non-null by then, or the !! throws.
 */
package auth.signin

import io.reactivex.rxjava3.functions.Action
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import live.grip.presentation.signup.viewmodel.GripLiveSignUpBrowserViewModel
import app.auth5.TokenInfo

class SignInRunnable(val viewModel: GripLiveSignUpBrowserViewModel, val bridgeData: TokenInfo?,val signInRequest:GripLiveWebMessageModel.RequestSignIn): Action {
    override fun run() {
        viewModel.sendSignInResult(bridgeData!!,signInRequest,true)
    }

}
