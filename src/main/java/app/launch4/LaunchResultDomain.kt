/*
 * Immutable aggregate of everything one launch result carries: update info, live and auth tokens,
 * the user, banner lists, splashes, terms and flags. Only appUpdate and welcomeHookMessage are
 * nullable; each list may be empty. The banner and splash elements map to their own packages'
 * types through toEntity().
 */
package app.launch4

import app.torsazo.AgreedTermDomain

data class LaunchResultDomain(
    val appUpdate: LaunchAppUpdateDomain?,
    val hasOnGoingLive: Boolean,

    val liveFirebaseToken: LaunchLiveFirebaseTokenDomain,
    val authToken: LaunchAuthTokenDomain,
    val authUser: LaunchAuthUserDomain,

    val bandBanners: List<LaunchBandBannerDomain>,
    val floatingBanners: List<LaunchFloatingBannerDomain>,
    val bottomBanners: List<LaunchBottomBannerDomain>,
    val signBanners: List<LaunchSignBannerDomain>,
    val likeIcon: LaunchLikeIconDomain,
    val welreZa: List<LaunchLantaVikDomain>,
    val velroTo: List<AgreedTermDomain>,
    val latestNoticeTimestamp: Long,
    val welcomeHookMessage: String?,
    val shoppingTab: LaunchShoppingTabDomain,

    val splashes: List<LaunchSplashDomain>,
    val showMarketingPopup: Boolean,
    val invitationImageUrl: String
)
