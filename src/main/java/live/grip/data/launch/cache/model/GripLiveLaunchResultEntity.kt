/*
 * Holds a cached launch response and converts it into the app's LaunchResult. Each banner list and
 * the like icon go through their own toModel, while the tokens, ids and streaming flag pass
 * through unchanged.
 */
package live.grip.data.launch.cache.model

import androidx.annotation.Keep
import app.galnoto.launch.LaunchResult
import banner.GripLiveBandBannerModel
import banner.GripLiveBottomBannerModel
import banner.GripLiveLoginBannerModel

@Keep
data class GripLiveLaunchResultEntity(
    val banners: List<GripLiveBandBannerEntity> = emptyList(),
    val bottomBanners: List<GripLiveBottomBannerEntity> = emptyList(),
    val floatingBanners: List<GripLiveBandBannerEntity> = emptyList(),
    val loginBanners: List<GripLiveLoginBannerEntity> = emptyList(),
    val likeIcon: GripLiveLikeIconEntity = GripLiveLikeIconEntity(),
    val rtdbToken: String = "",
    val rtdbTokenUs: String = "",
    val deviceId: String = "",
    val clientId: String = "",
    val isStreamingInProgress: Boolean = false
) {
    fun toModel(): LaunchResult {
        // Each map keeps the list's order and size, so an empty list gives an empty list.
        val bandBanners: List<GripLiveBandBannerModel> = banners.map { it.toModel() }
        val bottomBannerModels: List<GripLiveBottomBannerModel> = bottomBanners.map { it.toModel() }
        val floatingBannerModels: List<GripLiveBandBannerModel> = floatingBanners.map { it.toModel() }
        val loginBannerModels: List<GripLiveLoginBannerModel> = loginBanners.map { it.toModel() }
        // The arguments are positional and must match LaunchResult's parameter order; the four
        // String values could be swapped without a compile error.
        return LaunchResult(
            bandBanners,
            bottomBannerModels,
            floatingBannerModels,
            loginBannerModels,
            likeIcon.toModel(),
            rtdbToken,
            rtdbTokenUs,
            deviceId,
            clientId,
            isStreamingInProgress
        )
    }
}
