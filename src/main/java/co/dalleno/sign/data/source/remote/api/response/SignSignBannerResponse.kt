/*
 * Holds a banner id, nullable scheme, image URL, width, height and two colors defaulting to white
 * hex.
 */
package co.dalleno.sign.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class SignSignBannerResponse @JvmOverloads constructor(
    val bannerId: String = "",
    val scheme: String? = null,
    val imageUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val bgColor1: String = "#FFFFFF",
    val bgColor2: String = "#FFFFFF"
)
