/*
 * Runs Kakao sign-in with the dialog's context and passes the outcome to its view-event receiver.
 */
package signin.initiator

import auth3.AuthResult2

class AlmeLiaKakaoSignContinuation(
	private val dependencies: AlmeLiaDialogDependencies
){
	/**
	 * The dialog's share button starts this in its lifecycle scope, under the dialog's exception
	 * handler.
	 */
	suspend fun signInWithKakao(){
		when( val result = dependencies.snsAuth.getKakaoAuth(dependencies.context) ){
			is AuthResult2.Success -> dependencies.viewEventReceiver.onStateChanged(result)
			is AuthResult2.Error -> dependencies.viewEventReceiver.onAction(result)
		}
	}
}
