/*
 * Describes a banner parsed from JSON by Gson.
 */
package show.grip.data.api.responses

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import co.dalleno.common.type.BannerType

/**
 * bannerType and displayDayTerm are bound to the wire names "mediaType" and "cooltime" through
 * SerializedName.
 */
@Keep
data class BandBannerResponse(
    val bannerId: String,
    val scheme: String?,
    val title: String,
    @SerializedName("mediaType")
    val bannerType: BannerType,
    val bgColor1: String,
    val bgColor2: String,
    val textColor: String,
    val imageUrl: String,
    @SerializedName("cooltime")
    val displayDayTerm: Int
) {
    /**
     * Gson can call this constructor before setting fields from JSON. Any field the payload omits
     * then keeps its value here, such as white colors or a displayDayTerm of 0.
     */
    constructor() : this(
        bannerId = "",
        scheme = null,
        title = "",
        bannerType = BannerType.IMAGE,
        bgColor1 = "#FFFFFF",
        bgColor2 = "#FFFFFF",
        textColor = "#FFFFFF",
        imageUrl = "",
        displayDayTerm = 0
    )
}
