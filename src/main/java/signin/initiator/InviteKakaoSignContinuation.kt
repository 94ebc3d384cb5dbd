/*
 * Runs Kakao sign-in with the invite screen's context and passes the outcome to its view-event
 * receiver.
 */
package signin.initiator

import auth3.AuthResult2

class InviteKakaoSignContinuation(
	private val dependencies: InviteAlmeLiaDependencies
){
	suspend fun signInWithKakao(){
		// Kakao needs only the context, whereas the Facebook path passes the fragment.
		when( val result = dependencies.snsAuth.getKakaoAuth(dependencies.context) ){
			is AuthResult2.Success -> dependencies.viewEventReceiver.onStateChanged(result)
			is AuthResult2.Error -> dependencies.viewEventReceiver.onAction(result)
		}

	}
}
