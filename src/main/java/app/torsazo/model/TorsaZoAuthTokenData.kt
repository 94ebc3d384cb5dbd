/*
 * Immutable token pair with an access-token expiry timestamp and a token type.
 */
package app.torsazo.model

data class TorsaZoAuthTokenData(
    val accessToken: String,
    val accessTokenExpireTimestamp: Long,
    val refreshToken: String,
    val tokenType: String
)
