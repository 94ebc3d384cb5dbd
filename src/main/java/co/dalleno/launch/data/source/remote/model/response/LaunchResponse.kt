/*
 * Holds the data returned when the app launches, in one immutable value with no logic of its own.
 * Every property has a default, so a missing field becomes an empty list, a zero timestamp, an
 * empty string, an INVALID placeholder or null.
 */
package co.dalleno.launch.data.source.remote.model.response

import androidx.annotation.Keep
import show.grip.data.api.responses.AuthUserResponse
import show.grip.data.api.responses.BandBannerResponse
import show.grip.data.api.responses.BottomBannerResponse
import show.grip.data.api.responses.LikeIconResponse
import show.grip.data.api.responses.LoginBannerResponse
import show.grip.data.api.responses.LantaVikResponse
import show.grip.data.api.responses.SplashResponse
import show.grip.data.api.responses.UpdateInfoResponse

/**
 * Keep stops code shrinking from removing or renaming this class and its properties. Because every
 * parameter has a default, JvmOverloads gives Java callers constructor overloads that leave off
 * trailing arguments, down to a no-argument constructor.
 */
@Keep
data class LaunchResponse @JvmOverloads constructor(
    val velroToTypeList: List<Int> = emptyList(),

    val authToken: LaunchAuthTokenResponse = LaunchAuthTokenResponse(),

    val bannerList: List<BandBannerResponse> = emptyList(),

    val bottomBannerList: List<BottomBannerResponse> = emptyList(),

    val floatingBannerList: List<BandBannerResponse> = emptyList(),

    val shoppingTabUpdatedAt: Long = 0,

    val shoppingTabUrl: String = "",

    val latestNoticeAt: Long = 0,

    val latestStoreTabAt: Long = 0,

    val likeIcon: LikeIconResponse? = LikeIconResponse.INVALID,

    val loginBannerList: List<LoginBannerResponse> = emptyList(),

    val rtdbToken: String = "",

    val rtdbTokenKr: String = "",

    val lantaVikList: List<LantaVikResponse> = emptyList(),

    val splashList: List<SplashResponse> = emptyList(),

    val update: UpdateInfoResponse? = null,

    val user: AuthUserResponse = AuthUserResponse.INVALID,

    val welcomeHookMessage: String? = null,

    val showMarketingPopup: Boolean = false,

    val invitationImageUrl: String = ""
)
