package banner

import live.grip.domain.launch.model.banner.GripLiveMediaType

/** A login banner of the griplive launch result; cooltime is how long it stays hidden once closed. */
data class GripLiveLoginBannerModel(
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
)
