package tokens

import auth.token.TokenDataDomain

/**
 * Asks the server for new token data; a failed refresh gives TokenDataDomain.DEFAULT.
 */
fun interface TokenRefresher {
    suspend fun refresh(accessToken: String, refreshToken: String): TokenDataDomain
}
