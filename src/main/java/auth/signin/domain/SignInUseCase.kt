/*
 * Signs in by building a SignInLiveFirebaseCoroutine from signInLiveFirebase and both tokens, then
 * invoking it inside coroutineScope, so invoke suspends until that work and any coroutines it
 * starts finish.
 */
package auth.signin.domain

import auth.SignInHelper
import kotlinx.coroutines.coroutineScope
import live.usecase.IsOnGoingLiveContinuable
import live.usecase.LiveRepositoryDelegate
import live.usecase.LiveRepositoryWrapper
import live.usecase.SignInLiveFirebase
import live.usecase.SignInLiveFirebaseCoroutine

class SignInUseCase {
    suspend operator fun invoke(liveFirebaseToken: String, liveFirebaseTokenForIos: String) {
        coroutineScope {
            SignInLiveFirebaseCoroutine(signInLiveFirebase, liveFirebaseToken, liveFirebaseTokenForIos)()
        }
    }

    lateinit var signInHelper: SignInHelper
    lateinit var liveRepositoryWrapper: LiveRepositoryWrapper
    internal lateinit var liveRepositoryDelegate: LiveRepositoryDelegate
    /**
     * Must be assigned before invoke runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signInLiveFirebase: SignInLiveFirebase
    lateinit var isOnGoingLiveContinuable: IsOnGoingLiveContinuable
}
