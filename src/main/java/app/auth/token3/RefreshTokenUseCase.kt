/*
 * Returns the given token unchanged while it is still valid, and otherwise asks the repository to
 * refresh it using the token's refresh token.
 */
package app.auth.token3

import app.auth.token.SignInResponse
import app.auth.token.TokenRepository
import timber.log.Timber as Logger
import io.reactivex.rxjava3.core.Single
import java.time.Instant
import java.util.Calendar
import java.util.TimeZone

class RefreshTokenUseCase(
    private val tokenRepository: TokenRepository,
) {
    fun refreshToken(
        token: SignInResponse
    ): Single<SignInResponse> {
        val refreshToken = token.refreshToken
        return when {
            // The current UTC time in milliseconds is compared with expiresAt parsed as an
            // ISO-8601 instant. An expiry equal to now still counts as valid. A blank expiresAt
            // always triggers a refresh, and a non-ISO-8601 value makes Instant.parse throw before
            // any Single is returned.
            token.expiresAt.isNotBlank() &&
                    Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis <= Instant.parse(token.expiresAt).toEpochMilli() -> {
                Logger.tag("RefreshExpiredToken")
                Logger.d("invoke token is not expired")
                Single.just(token)
            }
            else -> tokenRepository.refresh(refreshToken)
        }
    }
}
