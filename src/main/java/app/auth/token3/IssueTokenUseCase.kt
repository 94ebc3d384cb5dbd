/*
 * Turns an authorize code into a sign-in response. A blank code, meaning empty or only whitespace,
 * skips the network sign-in and reuses the first value from the repository's token stream.
 */
package app.auth.token3

import app.auth.token.SignInResponse
import app.auth.token.TokenRepository
import timber.log.Timber as Logger
import io.reactivex.rxjava3.core.Single

class IssueTokenUseCase(
    private val tokenRepository: TokenRepository,
) {

    fun issueToken(authorizeCode: String): Single<SignInResponse> {
        return when {
            authorizeCode.isBlank() -> {
                // Timber's tag applies only to the next log call, so it must come right before
                // Logger.d.
                Logger.tag("IssueToken")
                Logger.d("invoke authorizeCode is blank")
                // firstOrError fails the Single if the token stream completes without emitting.
                tokenRepository.tokens().firstOrError()
            }
            else -> {
                tokenRepository.signIn(authorizeCode)
            }
        }
    }
}
