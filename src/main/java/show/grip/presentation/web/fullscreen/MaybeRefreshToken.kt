/*
 * Refreshes the stored token only when the access token is within the refresh margin of expiring.
 * It returns early while the token is still valid, then exchanges a non-blank refresh token for a
 * new one. A default-valued result is treated as a rejected refresh, so the stored tokens are
 * cleared instead of updated.
 */
package show.grip.presentation.web.fullscreen

import kotlinx.coroutines.flow.first

internal suspend fun WebFlowViewModel.maybeRefreshToken() {
    val accessTokenExpiresSystemClock =
        token.accessTokenExpireTime.first()
    // Keep the current token while it stays valid for longer than the margin.
    if (accessTokenExpiresSystemClock
            .realTime() - System.currentTimeMillis() > WebFlowViewModel.TOKEN_REFRESH_MARGIN_MILLIS
    ) {
        return
    }
    val refreshToken =
        token.refreshToken
            .first()
    kN.a_2.k("WebFlowViewModel")
    // The log shows only whether a refresh token exists, never its value.
    kN.a_2.a(" refreshToken=" + (if (refreshToken.isBlank()) "" else "***"))
    if (!refreshToken.isNullOrBlank()) {
        val newToken = token.refreshToken(
            device.deviceInfo().deviceId,
            refreshToken,
        )
        kN.a_2.k("WebFlowViewModel")
        kN.a_2.a(" =newToken***")
        if (newToken.isDefault()) {
            kN.a_2.k("WebFlowViewModel")
            kN.a_2.b("invalidRefreshToken=isInvalid")
            token.clearToken()
        } else {
            token.updateToken(
                newToken.accessToken,
                newToken.expiresIn,
                newToken.refreshToken,
                newToken.tokenType,
            )
        }
    }
}
