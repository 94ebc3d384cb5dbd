/*
 * Holds the launch call's response and turns it into two stored entities: one for the signed-in
 * user and one for the launch result. The caller supplies the device id to both conversions.
 */
package live.grip.data.launch.model.response

import androidx.annotation.Keep
import co.dalleno.common.type.VelroToType
import live.grip.data.auth.sign.pref.model.entity.GripLiveAuthUserEntity
import live.grip.data.launch.cache.model.GripLiveLaunchResultEntity

@Keep
data class GripLiveLaunchResponse(
  val authorizeCode: String = "",
  val bannerList: List<GripLiveBandBannerResponse> = emptyList(),
  val bottomBannerList: List<GripLiveBottomBannerResponse> = emptyList(),
  val floatingBannerList: List<GripLiveBandBannerResponse> = emptyList(),
  val latestNoticeAt: String = "",
  val latestStoreTabAt: String = "",
  val likeIcon: GripLiveLikeIconResponse = GripLiveLikeIconResponse(),
  val loginBannerList: List<GripLiveLoginBannerResponse> = emptyList(),
  val rtdbToken: String = "",
  val rtdbTokenUs: String = "",
  val splashList: List<GripLiveSplashResponse> = emptyList(),
  val update: GripLiveUpdateInfoResponse? = null,
  val user: GripLiveUserResponse = GripLiveUserResponse(),
  val velroToTypeList: List<VelroToType> = emptyList()
) {
  /**
   * Nulls become empty strings: a missing birthYear gives "", and so do a missing profileUrl and
   * userTag. Arguments are positional, so their order must match the entity constructor.
   */
  fun toAuthUserEntity(deviceId: String) = GripLiveAuthUserEntity(
    user.birthYear?.toString().orEmpty(),
    deviceId,
    user.gender,
    user.profileUrl.orEmpty(),
    user.smsAuth,
    user.userId,
    user.userName,
    user.userTag.orEmpty(),
    user.userType
  )

  /**
   * Each banner list is converted element by element, and an empty list stays empty. The package
   * string is fixed. Splash, update, notice-time and VelroToType data are not copied into the
   * result.
   */
  fun toLaunchResultEntity(deviceId: String) = GripLiveLaunchResultEntity(
    bannerList.map { it.toEntity() },
    bottomBannerList.map { it.toEntity() },
    floatingBannerList.map { it.toEntity() },
    loginBannerList.map { it.toEntity() },
    likeIcon.toEntity(),
    rtdbToken,
    rtdbTokenUs,
    deviceId,
    "live.grip.app",
    user.live
  )
}
