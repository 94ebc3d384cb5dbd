/*
 * Describes a coupon: owner, price, texts, two durations, a first-purchase flag and optional
 * images for the received and pending states.
 */
package app.model7

data class LiveCoupon(
    val couponId: String,
    val owner: String,
    val price: String,
    val baseDuration: Long,
    val duration: Long,
    val title: String,
    val description: String,
    val requirements: String,
    val condition: String,
    val receivedCouponImageUrl: String?,
    val pendingCouponImageUrl: String?,
    val isShowFirstPurchase: Boolean
)
