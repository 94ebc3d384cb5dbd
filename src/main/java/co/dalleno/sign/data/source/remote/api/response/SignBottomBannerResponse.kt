/*
 * Holds one bottom banner decoded from remote JSON, including its image's width and height.
 */
package co.dalleno.sign.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class SignBottomBannerResponse @JvmOverloads constructor(
    val bannerId: String = "",
    val scheme: String? = null,
    val imageUrl: String = "",
    val width: Int = 0,
    val height: Int = 0
)
