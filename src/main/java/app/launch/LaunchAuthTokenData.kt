/*
 * Groups an access token and its expiry timestamp with a refresh token and a token type.
 */
package app.launch

data class LaunchAuthTokenData(
    val accessToken: String,
    val accessTokenExpireTimestamp: Long,
    val refreshToken: String,
    val tokenType: String,
)
