/*
 * Immutable coupon; its couponType is fixed in the body, so equals and copy ignore it.
 */
package app.domain

data class Coupon(
    val title: String,
    val subType: String
) {
    val couponType = ProfileItemTypes.COUPON
}
