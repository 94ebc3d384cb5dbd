/*
 * Runs Facebook sign-in from the sign-in dialog's fragment and hands the outcome to the dialog's
 * view-event receiver.
 */
package signin.initiator

import auth3.AuthResult2

class AlmeLiaFacebookSignContinuation(
	private val dependencies: AlmeLiaDialogDependencies
){
	/**
	 * Exceptions thrown by the login propagate to the calling coroutine.
	 */
	suspend fun signInWithFacebook(){
		when( val result = dependencies.snsAuth.loginWithFacebook(dependencies.fragment) ){
			is AuthResult2.Success -> dependencies.viewEventReceiver.onStateChanged(result)
			is AuthResult2.Error -> dependencies.viewEventReceiver.onAction(result)
		}
	}
}
