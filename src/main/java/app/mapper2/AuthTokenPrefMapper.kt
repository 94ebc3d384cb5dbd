/*
 * Copies the token, refresh token and expiry from an auth token response into its preferences
 * entity, with no conversion or defaults.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.AuthTokenResponse
import show.grip.data.prefs.entities.AuthTokenPrefEntity

class AuthTokenPrefMapper : Mapper<AuthTokenResponse, AuthTokenPrefEntity> {
  override fun map(from: AuthTokenResponse) = AuthTokenPrefEntity(
      token = from.token,
      refreshToken = from.refreshToken,
      expireToken = from.expireToken
  )
}
