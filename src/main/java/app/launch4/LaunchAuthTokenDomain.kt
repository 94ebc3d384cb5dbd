/*
 * Holds an access token with its expiry timestamp, a refresh token and the token type.
 */
package app.launch4

data class LaunchAuthTokenDomain(
  val accessToken: String,
  val accessTokenExpireTimestamp: Long,
  val refreshToken: String,
  val tokenType: String,
)
