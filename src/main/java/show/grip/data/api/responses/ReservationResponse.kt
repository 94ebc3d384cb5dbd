/*
 * Describes one reservation with its title, cover image, start time and saleable product IDs.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ReservationResponse(
    val reservationId: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val start: Long = 0,
    val featured: Boolean = false,
    val saleableProductIds : List<String> = listOf()
)
