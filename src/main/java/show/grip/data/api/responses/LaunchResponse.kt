/*
 * Holds the launch payload that Gson reads: user, auth and update info, tokens, banner and splash
 * lists, timestamps and a shopping tab URL, with the JSON key bannerList filled into
 * textBannerList.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, which Gson matches by name. Since every
 * parameter has a default, Kotlin emits a no-arg constructor, so absent keys keep these defaults.
 */
@Keep
data class LaunchResponse(
    val user: AuthUserResponse = AuthUserResponse.INVALID,
    val authToken: AuthTokenResponse? = null,
    val update: UpdateInfoResponse? = null,

    val rtdbToken: String = "",
    val rtdbTokenKr: String = "",

    @SerializedName(value = "bannerList")
    val textBannerList: List<BandBannerResponse> = listOf(),

    val likeIcon: LikeIconResponse? = LikeIconResponse.INVALID,
    val loginBannerList: List<LoginBannerResponse> = listOf(),
    val bottomBannerList: List<BottomBannerResponse> = listOf(),
    val splashList: List<SplashResponse> = listOf(),
    val floatingBannerList: List<BandBannerResponse> = listOf(),
    val latestNoticeAt: Long = 0L,
    val welcomeHookMessage: String? = null,
    val latestStoreTabAt: Long = 0L,

    val lantaVikList: List<LantaVikResponse> = listOf(),
    val velroToTypeList: List<Int> = listOf(),

    val shoppingTabUrl: String = "",
    val shoppingTabUpdatedAt: Long = 0L,

    val showMarketingPopup: Boolean = false,
)
