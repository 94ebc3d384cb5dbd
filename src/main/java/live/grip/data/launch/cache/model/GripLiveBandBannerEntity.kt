/*
 * Holds a cached band banner and maps it field for field onto the domain GripLiveBandBannerModel.
 */
package live.grip.data.launch.cache.model

import androidx.annotation.Keep
import banner.GripLiveBandBannerModel
import live.grip.domain.launch.model.banner.GripLiveMediaType

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class GripLiveBandBannerEntity(
    val bannerId: String,
    val scheme: String?,
    val title: String,
    val mediaType: GripLiveMediaType
) {
    fun toModel(): GripLiveBandBannerModel {
        return GripLiveBandBannerModel(
            bannerId = bannerId,
            scheme = scheme,
            title = title,
            mediaType = mediaType
        )
    }
}
