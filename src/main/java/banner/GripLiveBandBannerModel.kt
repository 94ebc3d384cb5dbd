package banner

import live.grip.domain.launch.model.banner.GripLiveMediaType

/** A band (or floating) banner of the griplive launch result. */
data class GripLiveBandBannerModel(
    val bannerId: String,
    val scheme: String?,
    val title: String,
    val mediaType: GripLiveMediaType
)
