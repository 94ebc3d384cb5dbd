/*
 * Describes a band banner response whose fields all have defaults (empty strings, null scheme,
 * IMAGE), and maps it to the cache entity.
 */
package live.grip.data.launch.model.response

import androidx.annotation.Keep
import live.grip.data.launch.cache.model.GripLiveBandBannerEntity
import live.grip.domain.launch.model.banner.GripLiveMediaType

/**
 * 배너 Response 객체입니다.
 */
@Keep
data class GripLiveBandBannerResponse @JvmOverloads constructor(
    val bannerId: String = "",
    val scheme: String? = null,
    val title: String = "",
    val mediaType: GripLiveMediaType = GripLiveMediaType.IMAGE
) {
    /**
     * The arguments are positional, so they must follow the entity constructor's parameter order.
     */
    fun toEntity(): GripLiveBandBannerEntity {
        return GripLiveBandBannerEntity(
            bannerId,
            scheme,
            title,
            mediaType
        )
    }
}
