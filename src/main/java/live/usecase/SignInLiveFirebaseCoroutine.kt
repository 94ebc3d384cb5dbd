/*
 * Runs two repository submissions at the same time and returns only after both have finished.
 */
package live.usecase

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class SignInLiveFirebaseCoroutine(
    private val repositoryHolder: SignInLiveFirebase,
    private val email: String,
    private val password: String,
) {

    /**
     * Inside coroutineScope, a failure in one async call cancels the other and is rethrown to the
     * caller.
     */
    suspend operator fun invoke() = coroutineScope {
        awaitAll(
            async {
                repositoryHolder.repository.submitVerificationCode(email)
            },
            async {
                repositoryHolder.repository.submitPhoneNumber(password)
            }
        )
    }

}
