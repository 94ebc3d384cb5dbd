/*
 * Describes one bottom banner; every field has a default, so a missing value becomes empty, null
 * or zero.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class BottomBannerResponse(
    val bannerId: String = "",

    val scheme: String? = null,
    val imageUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
)
