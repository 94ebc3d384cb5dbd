/*
 * Holds one banner as read from an API response and turns it into the app's BannerEntry model
 * through toModel.
 */
package show.grip.data.api.responses

import com.google.gson.annotations.SerializedName
import app.model7.BannerEntry
import androidx.annotation.Keep
import co.dalleno.common.type.BannerType

@Keep
data class BannerEntryResponse @JvmOverloads constructor(
    val bannerId: String = "",
    val scheme: String? = null,
    val imageUrl: String = "",
    val videoUrl: String? = null,
    @field:SerializedName("mediaType")
    val bannerType: BannerType = BannerType.IMAGE,
    val width: Int = 0,
    val height: Int = 0
) {

    /**
     * The arguments are passed by position, so their order must match BannerEntry's constructor
     * parameters.
     */
    fun toModel(): BannerEntry {
        return BannerEntry(
            bannerId,
            scheme,
            imageUrl,
            videoUrl,
            bannerType,
            width,
            height
        )
    }
}
