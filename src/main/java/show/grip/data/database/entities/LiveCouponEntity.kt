/*
 * Immutable coupon record tied to a live ID, with its price stored as a string; of all its fields,
 * only the two image URLs may be null.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class LiveCouponEntity(
    val couponId: String,
    val liveId: String,
    val owner: String,
    val price: String,
    val baseDuration: Long,
    val remainDuration: Long,
    val duration: Long,
    val title: String,
    val description: String,
    val requirements: String,
    val condition: String,
    val imageUrlBg: String?,
    val imageUrlIcon: String?,
    val showFirstTutorial: Boolean,
)
