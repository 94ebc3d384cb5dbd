/*
 * Holds a received coupon record for Firestore; only imageUrlBg may be null, and other fields
 * default to empty, zero or false.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep

@Keep
data class ReceivedCouponFirestoreEntity(
    val title: String = "",
    val timestamp: Long = 0L,
    val couponName: String = "",
    val senderName: String = "",
    val ownerName: String = "",
    val content: String = "",
    val silence: Boolean = false,
    val imageUrlBg: String? = null,
)
