/*
 * Holds the launch payload: four banner lists, the like icon, two realtime-database tokens, device
 * and client ids, and a streaming flag. Every field has a default, so LaunchResult() is an empty
 * result.
 */
package app.galnoto.launch

import app.model.GripLiveLikeIconModel
import banner.GripLiveBandBannerModel
import banner.GripLiveBottomBannerModel
import banner.GripLiveLoginBannerModel

data class LaunchResult(
    val banners: List<GripLiveBandBannerModel> = emptyList(),
    val bottomBanners: List<GripLiveBottomBannerModel> = emptyList(),
    val floatingBanners: List<GripLiveBandBannerModel> = emptyList(),
    val loginBanners: List<GripLiveLoginBannerModel> = emptyList(),
    val likeIcon: GripLiveLikeIconModel = GripLiveLikeIconModel(),
    val rtdbToken: String = "",
    val rtdbTokenUs: String = "",
    val deviceId: String = "",
    val clientId: String = "",
    val isStreamingInProgress: Boolean = false,
) {

    /**
     * This replaces the generated toString, so the output carries the label
     * GripLiveLaunchResultModel. The generated equals, hashCode and copy remain.
     */
    override fun toString(): String =
        "GripLiveLaunchResultModel(banners=$banners, bottomBanners=$bottomBanners, floatingBanners=$floatingBanners, loginBanners=$loginBanners, likeIcon=$likeIcon$rtdbToken$rtdbTokenUs, deviceId=$deviceId, clientId=$clientId, isStreamingInProgress=$isStreamingInProgress"
}
