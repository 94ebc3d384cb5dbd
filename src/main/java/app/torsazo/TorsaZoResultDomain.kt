/*
 * Turns the launch response data into TorsaZoResultDomain in one pass. It builds a fresh domain
 * object for each nested record and maps each list element by element, keeping the original order.
 * Code fields become enums through UserType.fromCode, Gender.fromCode and BannerType.fromCode, and
 * velroTo values are looked up in AgreedTermDomain.all. Several element types built here have
 * their own toEntity methods that copy them into other modules' types: the splash, sign banner and
 * LantaVik items. A field added to one of those types must therefore be carried through both this
 * mapping and its toEntity.
 */
package app.torsazo

import co.dalleno.common.type.BannerType
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import app.torsazo.model.TorsaZoResultData
import torsazo.TorsaZoAppUpdateDomain
import torsazo.TorsaZoAuthTokenDomain
import torsazo.TorsaZoBandBannerDomain
import torsazo.TorsaZoBottomBannerDomain
import torsazo.TorsaZoFloatingBannerDomain
import torsazo.TorsaZoLikeIconDomain
import torsazo.TorsaZoLiveFirebaseTokenDomain

/**
 * Launch result after sign-in, mapped from TorsaZoResultData. Nullable fields (appUpdate,
 * welcomeHookMessage, issueInvitationCouponMessage) mean "nothing to show"; list fields may be
 * empty.
 */
data class TorsaZoResultDomain(
    val appUpdate: TorsaZoAppUpdateDomain?,
    val hasOnGoingLive: Boolean,
    val liveFirebaseToken: TorsaZoLiveFirebaseTokenDomain,
    val authToken: TorsaZoAuthTokenDomain,
    val authUser: TorsaZoUserDomain,
    val bandBanners: List<TorsaZoBandBannerDomain>,
    val floatingBanners: List<TorsaZoFloatingBannerDomain>,
    val bottomBanners: List<TorsaZoBottomBannerDomain>,
    val signBanners: List<TorsaZoSignBannerDomain>,
    val likeIcon: TorsaZoLikeIconDomain,
    val welreZa: List<TorsaZoLantaVikDomain>,
    val velroTo: List<AgreedTermDomain>,
    val latestNoticeTimestamp: Long,
    val welcomeHookMessage: String?,
    val shoppingTab: TorsaZoShoppingTabDomain,
    val splashes: List<TorsaZoSplashDomain>,
    val showMarketingPopup: Boolean,
    val issueInvitationCouponMessage: String?
) {

    /**
     * Named companion, so callers can use TorsaZoResultDomain.create or DomainMapper.create.
     */
    companion object DomainMapper {

        /**
         * Reachable only from inside this module. Empty input lists give empty output lists. For
         * velroTo, each incoming type is matched with the first entry of AgreedTermDomain.all
         * whose type equals it. A repeated type in the data therefore yields a repeated term, and
         * the output can be shorter than the input.
         */
        internal fun create(data: TorsaZoResultData): TorsaZoResultDomain {
            // Only appUpdate is guarded with a safe call, so a null there passes through as null.
            // The other nested records are read directly, and their strings, numbers and flags are
            // copied without checks or defaults.
            return TorsaZoResultDomain(
                appUpdate = data.appUpdate?.let {
                    // Positional arguments: the order must match TorsaZoAppUpdateDomain's constructor,
                    // and swapping two same-typed fields (title and description) would still
                    // compile.
                    TorsaZoAppUpdateDomain(
                        it.title,
                        it.description,
                        it.downloadUrl,
                        it.isCompulsory,
                        it.requiredMinVersion
                    )
                },
                hasOnGoingLive = data.hasOnGoingLive,
                liveFirebaseToken = TorsaZoLiveFirebaseTokenDomain(
                    primary = data.liveFirebaseToken.primary,
                    secondary = data.liveFirebaseToken.secondary
                ),
                authToken = TorsaZoAuthTokenDomain(
                    accessToken = data.authToken.accessToken,
                    accessTokenExpireTimestamp = data.authToken.accessTokenExpireTimestamp,
                    refreshToken = data.authToken.refreshToken,
                    tokenType = data.authToken.tokenType
                ),
                authUser = TorsaZoUserDomain(
                    id = data.authUser.id,
                    tag = data.authUser.tag,
                    name = data.authUser.name,
                    type = UserType.fromCode(data.authUser.type),
                    profileUrl = data.authUser.profileUrl,
                    isActivated = data.authUser.isActivated,
                    birthYear = data.authUser.birthYear,
                    gender = Gender.fromCode(data.authUser.gender),
                    isSmsAuthorized = data.authUser.isSmsAuthorized,
                    apiLevel = data.authUser.apiLevel
                ),
                bandBanners = data.bandBanners.map {
                    // Band and floating banners are built field for field the same way, with the
                    // raw mediaType code turned into bannerType, so a change to one mapping should
                    // be checked against the other.
                    TorsaZoBandBannerDomain(
                        id = it.id,
                        scheme = it.scheme,
                        title = it.title,
                        bannerType = BannerType.fromCode(it.mediaType),
                        firstBackgroundColor = it.firstBackgroundColor,
                        secondBackgroundColor = it.secondBackgroundColor,
                        textColor = it.textColor,
                        imageUrl = it.imageUrl,
                        displayDayTerm = it.displayDayTerm
                    )
                },
                floatingBanners = data.floatingBanners.map {
                    // Same mapping as the band banners above; only the target type differs.
                    TorsaZoFloatingBannerDomain(
                        id = it.id,
                        scheme = it.scheme,
                        title = it.title,
                        bannerType = BannerType.fromCode(it.mediaType),
                        firstBackgroundColor = it.firstBackgroundColor,
                        secondBackgroundColor = it.secondBackgroundColor,
                        textColor = it.textColor,
                        imageUrl = it.imageUrl,
                        displayDayTerm = it.displayDayTerm
                    )
                },
                bottomBanners = data.bottomBanners.map {
                    // Bottom banners carry only link, image and pixel size, with no title or
                    // colours.
                    TorsaZoBottomBannerDomain(
                        id = it.id,
                        scheme = it.scheme,
                        imageUrl = it.imageUrl,
                        widthPx = it.widthPx,
                        heightPx = it.heightPx
                    )
                },
                signBanners = data.signBanners.map {
                    // Sign banners keep the pixel size plus both background colours.
                    // TorsaZoSignBannerDomain.toEntity later copies these same seven fields into
                    // SignBannerDomain.
                    TorsaZoSignBannerDomain(
                        id = it.id,
                        scheme = it.scheme,
                        imageUrl = it.imageUrl,
                        widthPx = it.widthPx,
                        heightPx = it.heightPx,
                        firstBackgroundColor = it.firstBackgroundColor,
                        secondBackgroundColor = it.secondBackgroundColor
                    )
                },
                likeIcon = TorsaZoLikeIconDomain(
                    effectColor = data.likeIcon.effectColor,
                    myIconUrls = data.likeIcon.myIconUrls,
                    otherIconUrls = data.likeIcon.otherIconUrls
                ),
                welreZa = data.welreZa.map {
                    // Start and end timestamps are copied unchanged, and
                    // TorsaZoLantaVikDomain.toEntity later passes them on the same way.
                    TorsaZoLantaVikDomain(
                        sequence = it.sequence,
                        url = it.url,
                        startTimestamp = it.startTimestamp,
                        endTimestamp = it.endTimestamp
                    )
                },
                // Terms without a matching domain entry are skipped
                velroTo = data.velroTo.mapNotNull { type ->
                    AgreedTermDomain.all.find { it.type == type }
                },
                latestNoticeTimestamp = data.latestNoticeTimestamp,
                welcomeHookMessage = data.welcomeHookMessage,
                shoppingTab = TorsaZoShoppingTabDomain(
                    latestTimestamp = data.shoppingTab.latestTimestamp,
                    url = data.shoppingTab.url
                ),
                splashes = data.splashes.map {
                    // Splash entries keep their sequence and activation window unchanged. The list
                    // follows the data's order and is not sorted by sequence.
                    TorsaZoSplashDomain(
                        sequence = it.sequence,
                        imageUrl = it.imageUrl,
                        isSlideAnimationRequired = it.isSlideAnimationRequired,
                        activatedTimestamp = it.activatedTimestamp,
                        deactivatedTimestamp = it.deactivatedTimestamp
                    )
                },
                showMarketingPopup = data.showMarketingPopup,
                issueInvitationCouponMessage = data.issueInvitationCouponMessage
            )
        }
    }
}
