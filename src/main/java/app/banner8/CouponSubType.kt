/*
 * Names a coupon banner's sub type as one of three fixed codes, or Undefined for any other code.
 */
package app.banner8

sealed interface CouponSubType {
    val code: String

    data object Discount : CouponSubType {
        override val code = "couponDiscount"
    }

    data object Follow : CouponSubType {
        override val code = "couponFollow"
    }

    data object FirstPurchase : CouponSubType {
        override val code = "couponFirstPurchase"
    }

    /**
     * Keeps an unrecognized code exactly as received.
     */
    data class Undefined(
        override val code: String
    ) : CouponSubType
}
