package app.galnoto.launch

import app.model.GripLiveLikeIconModel
import banner.BannerModel
import banner.BottomBannerModel
import banner.LoginBannerModel

data class LaunchResult(
    val banners: List<BannerModel> = emptyList(),
    val bottomBanners: List<BottomBannerModel> = emptyList(),
    val floatingBanners: List<BannerModel> = emptyList(),
    val loginBanners: List<LoginBannerModel> = emptyList(),
    val likeIcon: GripLiveLikeIconModel = GripLiveLikeIconModel(0),
    val rtdbToken: String = "",
    val rtdbTokenUs: String = "",
    val deviceId: String = "",
    val clientId: String = "",
    val isStreamingInProgress: Boolean = false,
) {

    override fun toString(): String =
        "GripLiveLaunchResultModel(banners=$banners, bottomBanners=$bottomBanners, floatingBanners=$floatingBanners, loginBanners=$loginBanners, likeIcon=$likeIcon$rtdbToken$rtdbTokenUs, deviceId=$deviceId, clientId=$clientId, isStreamingInProgress=$isStreamingInProgress"
}
