/*
 * Holds one media entry's id, coupon info, type and optional sub info.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class MediaEntryEntity(
    val entryId: Long,
    val couponInfo: String,
    val mediaType: String,
    val mediaSubInfo: String?
) {
    companion object {}
}
