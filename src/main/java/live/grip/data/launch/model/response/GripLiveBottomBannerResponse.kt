/*
 * Describes a bottom banner response; absent fields default to empty strings, a null scheme and
 * IMAGE.
 */
package live.grip.data.launch.model.response

import androidx.annotation.Keep
import live.grip.data.launch.cache.model.GripLiveBottomBannerEntity
import live.grip.domain.launch.model.banner.GripLiveMediaType

@Keep
data class GripLiveBottomBannerResponse @JvmOverloads constructor(
    val bannerId: String = "",
    val scheme: String? = null,
    val imageUrl: String = "",
    val mediaType: GripLiveMediaType = GripLiveMediaType.IMAGE
) {
    /**
     * Both bannerId and imageUrl are String, so a change in the entity's parameter order would
     * swap them without a compile error.
     */
    fun toEntity(): GripLiveBottomBannerEntity {
        return GripLiveBottomBannerEntity(
            bannerId,
            scheme,
            imageUrl,
            mediaType
        )
    }
}
