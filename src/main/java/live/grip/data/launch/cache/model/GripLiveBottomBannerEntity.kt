/*
 * Holds a cached bottom banner, which carries an image URL instead of a title, and maps it field
 * for field onto GripLiveBottomBannerModel.
 */
package live.grip.data.launch.cache.model

import androidx.annotation.Keep
import banner.GripLiveBottomBannerModel
import live.grip.domain.launch.model.banner.GripLiveMediaType

@Keep
data class GripLiveBottomBannerEntity(
    val bannerId: String,
    val scheme: String?,
    val imageUrl: String,
    val mediaType: GripLiveMediaType
) {
    /**
     * Copies each field as is, so a null scheme stays null in the model.
     */
    fun toModel(): GripLiveBottomBannerModel {
        return GripLiveBottomBannerModel(
            bannerId = bannerId,
            scheme = scheme,
            imageUrl = imageUrl,
            mediaType = mediaType
        )
    }
}
