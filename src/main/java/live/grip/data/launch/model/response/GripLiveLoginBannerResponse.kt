/*
 * Holds one login banner's display fields, each with a default so any field the caller omits falls
 * back to an empty string, zero, a null scheme or the IMAGE media type, and turns it into the
 * cache entity through toEntity.
 */
package live.grip.data.launch.model.response

import androidx.annotation.Keep
import live.grip.data.launch.cache.model.GripLiveLoginBannerEntity
import live.grip.domain.launch.model.banner.GripLiveMediaType

/**
 * Grip Live login banner response
 * @property bannerId Banner id
 */
@Keep
data class GripLiveLoginBannerResponse @JvmOverloads constructor(
  val bannerId: String = "",
  val scheme: String? = null,
  val title: String = "",
  val mediaType: GripLiveMediaType = GripLiveMediaType.IMAGE,
  val imageUrl: String = "",
  val subtitle: String = "",
  val width: Int = 0,
  val height: Int = 0,
  val bgColor1: String = "",
  val bgColor2: String = "",
  val cooltime: Int = 0,
) {
  /**
   * Copies every field one-to-one, including defaults and a null scheme, with no checks or
   * conversion.
   */
  fun toEntity() = GripLiveLoginBannerEntity(
    bannerId = this.bannerId,
    scheme = this.scheme,
    title = this.title,
    mediaType = this.mediaType,
    imageUrl = this.imageUrl,
    subtitle = this.subtitle,
    width = this.width,
    height = this.height,
    bgColor1 = this.bgColor1,
    bgColor2 = this.bgColor2,
    cooltime = this.cooltime,
  )
}
