package app.callbacks6

import kotlinx.coroutines.flow.first
import timber.log.Timber
import show.grip.presentation.contentplayproducts.FeedProductListAndCartViewModel

/**
 * Refreshes only when the access token is within CACHE_DURATION of expiring; with no refresh token
 * nothing changes, and a rejected refresh clears the stored token.
 */
suspend fun FeedProductListAndCartViewModel.maybeRefreshToken() {
    //  accessToken 만료까지 남은 시간이 CACHE_DURATION 보다 길면 갱신 안함.
    val expire = token.expiresAt.first()
    // expiresAt is compared as epoch milliseconds against the wall clock, so a token already
    // expired gives a negative margin and is refreshed.
    if (expire.inWholeMilliseconds - System.currentTimeMillis() > FeedProductListAndCartViewModel.CACHE_DURATION) return

    val refreshToken = token.refreshToken.first()
    Timber.tag("ProductListAndCartVM")
    Timber.d(" refreshToken isBlank=${refreshToken.isBlank()}")
    if (refreshToken.isBlank()) return

    val deviceId = device.info().deviceId
    val newToken = token.refreshToken(deviceId, refreshToken)
    Timber.tag("ProductListAndCartVM")
    Timber.d(" newToken isDefault=${newToken.isDefault}")

    // A default token marks a rejected refresh, so the stale token is cleared rather than kept.
    if (newToken.isDefault) {
        Timber.tag("ProductListAndCartVM")
        Timber.e("invalidRefreshToken=isInvalid")
        token.clearToken()
    } else {
        token.updateToken(newToken.accessToken, newToken.expiresIn, newToken.refreshToken, newToken.tokenType)
    }
}
