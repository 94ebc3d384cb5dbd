/*
 * Pairs a banner ID with the time it was last seen, in milliseconds.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class BandBannerSeenTimeEntity (
    val bannerId: String,
    val lastSeenTimeMillis: Long
)
