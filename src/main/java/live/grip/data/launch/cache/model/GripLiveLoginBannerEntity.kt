/*
 * Holds one cached login banner's display fields and maps them to the domain banner model through
 * toModel, copying every value unchanged.
 */
package live.grip.data.launch.cache.model

import androidx.annotation.Keep
import live.grip.domain.launch.model.banner.GripLiveMediaType
import banner.GripLiveLoginBannerModel

@Keep
data class GripLiveLoginBannerEntity(
    val bannerId: String,
    val scheme: String?,
    val title: String,
    val mediaType: GripLiveMediaType,
    val imageUrl: String,
    val subtitle: String,
    val width: Int,
    val height: Int,
    val bgColor1: String,
    val bgColor2: String,
    val cooltime: Int,
) {
    fun toModel(): GripLiveLoginBannerModel {
        // Arguments are positional, so their order must follow the model constructor's; swapping
        // same-typed neighbours such as width and height or bgColor1 and bgColor2 would compile
        // yet exchange values.
        return GripLiveLoginBannerModel(
            bannerId,
            scheme,
            title,
            mediaType,
            imageUrl,
            subtitle,
            width,
            height,
            bgColor1,
            bgColor2,
            cooltime,
        )
    }
}
