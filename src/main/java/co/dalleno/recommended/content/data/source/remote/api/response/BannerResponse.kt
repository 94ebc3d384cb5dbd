/*
 * Holds one banner's fields as read-only values; each has a default, so it can be built with no
 * arguments.
 */
package co.dalleno.recommended.content.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class BannerResponse(
    val bannerId: String = "",
    val scheme: String = "",
    val mediaType: Int = 1,
    val imageUrl: String = "",
    val width: Int = 0,
    val height: Int = 0
)
