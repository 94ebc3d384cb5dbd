/*
 * Gathers the launch payload into one immutable value: an optional app update, tokens, user data,
 * four banner lists, a like icon, the shopping tab, splashes, welreZa and velroTo entries, and
 * several flags and timestamps.
 */
package app.launch

import co.dalleno.common.type.VelroToType

/**
 * Only appUpdate and welcomeHookMessage may be null; each list field is non-null but may be empty,
 * so callers test for emptiness rather than null.
 */
data class LaunchResultData(
    val appUpdate: LaunchAppUpdateData?,
    val hasOnGoingLive: Boolean,
    val liveFirebaseToken: LaunchLiveFirebaseTokenData,
    val authToken: LaunchAuthTokenData,
    val authUser: LaunchAuthUserData,
    val bandBanners: List<LaunchBandBannerData>,
    val floatingBanners: List<LaunchFloatingBannerData>,
    val bottomBanners: List<LaunchBottomBannerData>,
    val signBanners: List<LaunchSignBannerData>,
    val likeIcon: LaunchLikeIconData,
    val welreZa: List<LaunchLantaVikData>,
    val velroTo: List<VelroToType>,
    val latestNoticeTimestamp: Long,
    val welcomeHookMessage: String?,
    val shoppingTab: LaunchShoppingTabData,
    val splashes: List<LaunchSplashData>,
    val showMarketingPopup: Boolean,
    val invitationImageUrl: String,
)
