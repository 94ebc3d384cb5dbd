/*
 * Immutable value holding a reservation's id, title, cover URL, start value, featured flag and
 * saleable product ids.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class Reservation(
    val reservationId: String,
    val title: String,
    val coverUrl: String,
    val start: Long,
    val featured: Boolean,
    val saleableProductIds: List<String>,
)
