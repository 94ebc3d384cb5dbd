/*
 * Models a remote shorts record that may embed a product, an owner and a ReservationResponse, each
 * null when absent.
 */
package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ShortsResponse(
    val shortsId: String = "",
    val description: String = "",
    val playbackUrl: String = "",
    val coverUrl: String = "",
    val createdAt: Long = 0L,
    val viewCount: Long = 0L,
    val activatedProduct: ProductResponse? = null,
    val owner: UserResponse? = null,
    val reservation: ReservationResponse? = null
)
