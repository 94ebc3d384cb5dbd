/*
 * Carries an access token with its expiry timestamp, a refresh token and the token type.
 */
package torsazo

data class TorsaZoAuthTokenDomain(
    val accessToken: String,
    val accessTokenExpireTimestamp: Long,
    val refreshToken: String,
    val tokenType: String,
)
