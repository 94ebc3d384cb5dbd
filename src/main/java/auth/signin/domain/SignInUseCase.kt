package auth.signin.domain

import auth.SignInHelper
import kotlinx.coroutines.coroutineScope
import live.usecase.IsOnGoingLiveContinuable
import live.usecase.LiveRepositoryDelegate
import live.usecase.LiveRepositoryHandler
import live.usecase.LiveRepositoryWrapper

/**
 * All dependencies are lateinit and must be set before invoke, or access throws.
 */
class SignInUseCase {
    suspend operator fun invoke(email: String, password: String) {
        // coroutineScope makes invoke return only after the sign in call finishes, and rethrows
        // its failure.
        coroutineScope {
            // Only this handler is used; the other injected members are never read here.
            signInLiveFirebase.signIn(email, password)
        }
    }

    lateinit var signInHelper: SignInHelper
    lateinit var liveRepositoryWrapper: LiveRepositoryWrapper
    lateinit var liveRepositoryDelegate: LiveRepositoryDelegate
    lateinit var signInLiveFirebase: LiveRepositoryHandler
    lateinit var isOnGoingLiveContinuable: IsOnGoingLiveContinuable
}
