package app.model7

data class GiveableCouponInfo(
    val couponId: String,
    val title: String,
    val remainCount: Long,
    val given: Boolean
)
