/*
 * Holds one remote response as an immutable data class, grouping an auth token, banner and splash
 * lists, timestamps, tokens, user data and optional update and message fields, where every
 * property has a default.
 */
package co.dalleno.sign.data.source.remote.api.response

import androidx.annotation.Keep

/**
 * Keep tells the code shrinker not to remove or rename this class, and because every parameter has
 * a default, JvmOverloads yields a Java no-argument constructor. Absent values fall back to empty
 * lists, 0L or empty strings, while update, welcomeHookMessage and issueInvitationCouponMessage
 * stay null, so readers must handle null there.
 */
@Keep
data class TorsaZoResponse @JvmOverloads constructor(
    val velroToTypeList: List<Int> = emptyList(),
    val authToken: TorsaZoAuthTokenResponse = TorsaZoAuthTokenResponse(),
    val bannerList: List<SignBandBannerResponse> = emptyList(),
    val bottomBannerList: List<SignBottomBannerResponse> = emptyList(),
    val floatingBannerList: List<SignBandBannerResponse> = emptyList(),
    val shoppingTabUpdatedAt: Long = 0L,
    val shoppingTabUrl: String = "",
    val latestNoticeAt: Long = 0L,
    val latestStoreTabAt: Long = 0L,
    val likeIcon: SignLikeIconResponse = SignLikeIconResponse(),
    val loginBannerList: List<SignSignBannerResponse> = emptyList(),
    val rtdbToken: String = "",
    val rtdbTokenKr: String = "",
    val lantaVikList: List<SignLantaVikResponse> = emptyList(),
    val splashList: List<SignSplashResponse> = emptyList(),
    val update: SignUpdateInfoResponse? = null,
    val user: SignUserResponse = SignUserResponse(),
    val welcomeHookMessage: String? = null,
    val showMarketingPopup: Boolean = false,
    val issueInvitationCouponMessage: String? = null
)
