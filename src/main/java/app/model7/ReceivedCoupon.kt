/*
 * Describes a received coupon: names, image, content text and a silence flag.
 */
package app.model7

data class ReceivedCoupon(
    val title: String,
    val couponName: String,
    val senderName: String,
    val ownerName: String,
    val imageUrl: String,
    val content: String,
    val silence: Boolean
)
