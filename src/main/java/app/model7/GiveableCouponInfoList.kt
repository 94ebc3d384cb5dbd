package app.model7

data class GiveableCouponInfoList(
    val count: Int,
    val couponInfo: List<GiveableCouponInfo>
)
