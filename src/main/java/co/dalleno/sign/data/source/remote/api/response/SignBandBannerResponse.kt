/*
 * Holds one band banner decoded from remote JSON; the JSON key cooltime fills displayDayTerm.
 */
package co.dalleno.sign.data.source.remote.api.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep preserves field names for reflective JSON mapping after code shrinking.
 */
@Keep
data class SignBandBannerResponse(
    val bannerId: String = "",
    val scheme: String? = null,
    val title: String = "",
    val mediaType: Int = 1,
    val bgColor1: String = "#FFFFFF",
    val bgColor2: String = "#FFFFFF",
    val textColor: String = "#FFFFFF",
    val imageUrl: String = "",
    @SerializedName("cooltime") val displayDayTerm: Int = 0
)
