/*
 * Refreshes the view model's tokens when the access token is close to expiry. It reads the expiry
 * time, then the refresh token, and asks the token provider for new tokens using the device id. A
 * valid response is stored, and an invalid one clears all tokens.
 */
package app.dispatch10

import auth.token.TokenDataDomain
import kotlinx.coroutines.flow.first
import show.grip.presentation.story.product.StoryProductViewModel
import kotlin.time.Duration

suspend fun StoryProductViewModel.maybeRefreshToken() {
  val logger = kN.a_2.a
  val accessTokenExpireTime: Duration = tokenProvider.getAccessTokenExpireTime().first()
  // Nothing to do while the access token stays valid for longer than the threshold.
  if ((
      accessTokenExpireTime.inWholeMilliseconds
        - System.currentTimeMillis()
      )
    > StoryProductViewModel.CACHE_DURATION_MILLIS
  ) {
    return
  }
  val refreshToken: String = tokenProvider.getRefreshToken().first()
  logger.k("ProductListAndCartVM")
  logger.a(" refreshToken=***")
  // A blank refresh token cannot be exchanged, so the function returns without calling refresh and
  // leaves the stored tokens unchanged.
  if (refreshToken.isBlank()) {
    return
  }
  val deviceId: String = deviceInfo.getDeviceInfo().deviceId
  val tokenDataDomain: TokenDataDomain = tokenProvider.refreshToken(deviceId, refreshToken)
  logger.k("ProductListAndCartVM")
  logger.a(" newToken=" + tokenDataDomain)
  if (tokenDataDomain.isInvalid()) {
    logger.k("ProductListAndCartVM")
    logger.b("invalidRefreshToken=isInvalid")
    tokenProvider.clearToken()
    return
  }
  tokenProvider.updateToken(
    tokenDataDomain.accessToken,
    tokenDataDomain.expiresIn,
    tokenDataDomain.refreshToken,
    tokenDataDomain.tokenType
  )
}
