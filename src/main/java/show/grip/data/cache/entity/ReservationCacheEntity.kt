/*
 * Immutable reservation value that pairs a Long start with a list of saleable product ids.
 */
package show.grip.data.cache.entity

import androidx.annotation.Keep

@Keep
data class ReservationCacheEntity (
    val reservationId: String,
    val title: String,
    val coverUrl: String,
    val start: Long,
    val featured: Boolean,
    val saleableProductIds: List<String>,
)
