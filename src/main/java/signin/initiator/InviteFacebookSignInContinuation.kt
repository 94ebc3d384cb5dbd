/*
 * Runs Facebook sign-in from the invite screen's fragment and hands the outcome to its view-event
 * receiver.
 */
package signin.initiator

import auth3.AuthResult2

class InviteFacebookSignInContinuation(
	private val dependencies: InviteAlmeLiaDependencies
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
