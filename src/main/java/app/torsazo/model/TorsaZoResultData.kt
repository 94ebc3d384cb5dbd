/*
 * Converts the server's TorsaZoResponse into one immutable app-side model, renaming fields and
 * turning nested response items into this package's own data classes. The Mapper object holds the
 * only conversion. fromResponse reads each response part once and builds every nested list with
 * map, so list order and length follow the response. Absent optional parts either stay null or get
 * defaults: a missing update leaves appUpdate null, and a missing like-icon block falls back to a
 * fixed color and empty URL lists. Terms type codes go through a lookup that drops unknown values.
 */
package app.torsazo.model

import co.dalleno.common.type.VelroToType
import co.dalleno.sign.data.source.remote.api.response.TorsaZoResponse

/**
 * Every list field is non-null but may be empty. appUpdate is null exactly when the response has
 * no update block.
 */
internal data class TorsaZoResultData(
    val appUpdate: TorsaZoAppUpdateData?,
    val hasOnGoingLive: Boolean,
    val liveFirebaseToken: TorsaZoLiveFirebaseTokenData,
    val authToken: TorsaZoAuthTokenData,
    val authUser: AuthUser,
    val bandBanners: List<TorsaZoBandBannerData>,
    val floatingBanners: List<TorsaZoFloatingBannerData>,
    val bottomBanners: List<TorsaZoBottomBannerData>,
    val signBanners: List<TorsaZoSignBannerData>,
    val likeIcon: TorsaZoLikeIconData,
    val welreZa: List<TorsaZoLantaVikData>,
    val velroTo: List<VelroToType>,
    val latestNoticeTimestamp: Long,
    val welcomeHookMessage: String?,
    val shoppingTab: TorsaZoShoppingTabData,
    val splashes: List<TorsaZoSplashData>,
    val showMarketingPopup: Boolean,
    val issueInvitationCouponMessage: String?
) {
    object Mapper {
        @JvmStatic
        fun fromResponse(response: TorsaZoResponse): TorsaZoResultData {
            // Only update and likeIcon are read with null-safe access. Every other response part
            // is dereferenced directly.
            return TorsaZoResultData(
                appUpdate = response.update?.let {
                    // The response's message becomes description and enforce becomes isCompulsory.
                    // requiredMinVersion is copied as is, with no version comparison here.
                    TorsaZoAppUpdateData(
                        title = it.title,
                        description = it.message,
                        downloadUrl = it.url,
                        requiredMinVersion = it.minimumVersion,
                        isCompulsory = it.enforce
                    )
                },
                hasOnGoingLive = response.user.live,
                liveFirebaseToken = TorsaZoLiveFirebaseTokenData(
                    primary = response.rtdbToken,
                    secondary = response.rtdbTokenKr
                ),
                authToken = response.authToken.run {
                    // expiresIn goes into accessTokenExpireTimestamp unchanged, with no arithmetic
                    // against the current time.
                    TorsaZoAuthTokenData(
                        accessToken = accessToken,
                        accessTokenExpireTimestamp = expiresIn,
                        refreshToken = refreshToken,
                        tokenType = tokenType
                    )
                },
                authUser = response.user.run {
                    // Server field names differ from the model: isActivated is read from
                    // active and isSmsAuthorized from smsAuth.
                    AuthUser(
                        id = userId,
                        tag = userTag,
                        name = userName,
                        type = userType,
                        profileUrl = profileUrl,
                        isActivated = active,
                        birthYear = birthYear,
                        gender = gender,
                        isSmsAuthorized = smsAuth,
                        apiLevel = apiLevel,
                    )
                },
                bandBanners = response.bannerList.map {
                    // Each band banner keeps its position from bannerList. bgColor1 and bgColor2
                    // become the first and second background colors.
                    it.run {
                        TorsaZoBandBannerData(
                            id = bannerId,
                            scheme = scheme,
                            title = title,
                            mediaType = mediaType,
                            firstBackgroundColor = bgColor1,
                            secondBackgroundColor = bgColor2,
                            textColor = textColor,
                            imageUrl = imageUrl,
                            displayDayTerm = displayDayTerm
                        )
                    }
                },
                floatingBanners = response.floatingBannerList.map {
                    // This uses the same field mapping as band banners but builds a separate type,
                    // so editing one mapping leaves the other unchanged.
                    it.run {
                        TorsaZoFloatingBannerData(
                            id = bannerId,
                            scheme = scheme,
                            title = title,
                            mediaType = mediaType,
                            firstBackgroundColor = bgColor1,
                            secondBackgroundColor = bgColor2,
                            textColor = textColor,
                            imageUrl = imageUrl,
                            displayDayTerm = displayDayTerm
                        )
                    }
                },
                bottomBanners = response.bottomBannerList.map {
                    // Bottom banners carry a pixel size instead of colors. width and height become
                    // widthPx and heightPx without scaling.
                    it.run {
                        TorsaZoBottomBannerData(
                            id = bannerId,
                            scheme = scheme,
                            imageUrl = imageUrl,
                            widthPx = width,
                            heightPx = height
                        )
                    }
                },
                signBanners = response.loginBannerList.map {
                    // Sign banners come from loginBannerList. They combine the bottom banners'
                    // pixel size with the band banners' two background colors.
                    it.run {
                        TorsaZoSignBannerData(
                            id = bannerId,
                            scheme = scheme,
                            imageUrl = imageUrl,
                            widthPx = width,
                            heightPx = height,
                            firstBackgroundColor = bgColor1,
                            secondBackgroundColor = bgColor2
                        )
                    }
                },
                likeIcon = run {
                    // For example, a response with no likeIcon yields effectColor "#FF0082", and
                    // both icon URL lists are empty.
                    val likeIcon = response.likeIcon
                    // The server's my and your image lists become myIconUrls and otherIconUrls.
                    TorsaZoLikeIconData(
                        effectColor = likeIcon?.buttonEffectColor ?: "#FF0082",
                        myIconUrls = likeIcon?.myImageUrlList ?: emptyList(),
                        otherIconUrls = likeIcon?.yourImageUrlList ?: emptyList()
                    )
                },
                welreZa = response.lantaVikList.map {
                    // Each lantaVikList entry is stored in welreZa, with logoSeq as sequence.
                    // startAt and endAt are kept as raw values.
                    it.run {
                        TorsaZoLantaVikData(
                            sequence = logoSeq,
                            url = imageUrl,
                            startTimestamp = startAt,
                            endTimestamp = endAt
                        )
                    }
                },
                // Type codes with no matching terms type are skipped
                velroTo = response.velroToTypeList
                    .mapNotNull { code -> VelroToType.entries.firstOrNull { it.code == code } },
                latestNoticeTimestamp = response.latestNoticeAt,
                welcomeHookMessage = response.welcomeHookMessage,
                shoppingTab = response.let {
                    // Two top-level response fields, the update time and the URL, are grouped into
                    // one shopping-tab value.
                    TorsaZoShoppingTabData(
                        latestTimestamp = it.shoppingTabUpdatedAt,
                        url = it.shoppingTabUrl
                    )
                },
                splashes = response.splashList.map {
                    // slide becomes isSlideAnimationRequired, and startAt and endAt become the
                    // activation and deactivation timestamps without conversion.
                    it.run {
                        TorsaZoSplashData(
                            sequence = splashSeq,
                            imageUrl = imageUrl,
                            isSlideAnimationRequired = slide,
                            activatedTimestamp = startAt,
                            deactivatedTimestamp = endAt
                        )
                    }
                },
                showMarketingPopup = response.showMarketingPopup,
                issueInvitationCouponMessage = response.issueInvitationCouponMessage
            )
        }
    }
}
