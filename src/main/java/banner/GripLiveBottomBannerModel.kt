package banner

import live.grip.domain.launch.model.banner.GripLiveMediaType

/** A bottom banner of the griplive launch result. */
data class GripLiveBottomBannerModel(
    val bannerId: String,
    val scheme: String?,
    val imageUrl: String,
    val mediaType: GripLiveMediaType
)
