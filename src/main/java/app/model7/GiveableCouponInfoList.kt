package app.model7

data class GiveableCouponInfoList(
    val count: Int,
    val couponInfo: List<GiveableCouponInfo>
) {
    /** The list's coupons as the profile page reads them. */
    val coupons: List<GiveableCouponInfo> get() = couponInfo
}
