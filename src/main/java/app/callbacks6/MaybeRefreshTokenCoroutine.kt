package app.callbacks6

import kotlinx.coroutines.flow.first
import timber.log.Timber
import app.auth2.TokenManager
import device.DeviceInfo
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2 as FeedProductListAndCartViewModel
import show.grip.presentation.story.product.StoryProductViewModel

/**
 * Refreshes only when the access token is within ONE_DAY_MILLIS of expiring; with no refresh token
 * nothing changes, and a rejected refresh clears the stored token.
 */
internal suspend fun FeedProductListAndCartViewModel.maybeRefreshToken() = maybeRefreshToken(token, device)

// The recommend feed's product dialog refreshes the same way.
internal suspend fun ContentPlayProductsViewModel.maybeRefreshToken() = maybeRefreshToken(token, device)

// The story's product dialog too.
internal suspend fun StoryProductViewModel.maybeRefreshToken() = maybeRefreshToken(token, device)

private suspend fun maybeRefreshToken(token: TokenManager, device: DeviceInfo) {
    //  accessToken 만료까지 남은 시간이 ONE_DAY_MILLIS 보다 길면 갱신 안함.
    val expire = token.getAccessTokenExpireTime().first()
    // expiresAt is compared as epoch milliseconds against the wall clock, so a token already
    // expired gives a negative margin and is refreshed.
    if (expire.inWholeMilliseconds - System.currentTimeMillis() > FeedProductListAndCartViewModel.ONE_DAY_MILLIS) return

    val refreshToken = token.refreshTokenFlow().first()
    Timber.tag("ProductListAndCartVM")
    Timber.d(" refreshToken isBlank=${refreshToken.isBlank()}")
    if (refreshToken.isBlank()) return

    val deviceId = device.identifier().id
    val newToken = token.refreshToken(deviceId, refreshToken)
    Timber.tag("ProductListAndCartVM")
    Timber.d(" newToken isDefault=${newToken.isDefault()}")

    // A default token marks a rejected refresh, so the stale token is cleared rather than kept.
    if (newToken.isDefault()) {
        Timber.tag("ProductListAndCartVM")
        Timber.e("invalidRefreshToken=isInvalid")
        token.clearToken()
    } else {
        token.updateToken(newToken.accessToken, newToken.expiresIn, newToken.refreshToken, newToken.tokenType)
    }
}
