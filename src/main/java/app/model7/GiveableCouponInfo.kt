package app.model7

data class GiveableCouponInfo(
    val couponId: String,
    val title: String,
    val remainCount: Long,
    val given: Boolean,
    /** The coupon's discount; the giveable-coupon response carries none, so it stays null from there. */
    val discountAmount: Long? = null
) {
    /** The coupon's name as the profile page reads it: its title. */
    val name: String get() = title
}
