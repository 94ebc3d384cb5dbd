/*
 * Seller tip categories, each with a string code that spells the same as its constant name.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class SellerTipType(val code: String) {
    FREE_DELIVERY("FREE_DELIVERY"),
    MUST_READ("MUST_READ"),
    FOLLOW_EVENT("FOLLOW_EVENT"),
    ORDER_EVENT("ORDER_EVENT"),
    REVIEW_EVENT("REVIEW_EVENT"),
    SIZE("SIZE"),
    FREE_GIFT("FREE_GIFT"),
    BOGO("BOGO"),
    NEW_ARRIVAL("NEW_ARRIVAL"),
    CLEARANCE("CLEARANCE"),
    SAME_DAY_SHIPPING("SAME_DAY_SHIPPING"),
    SCHEDULED_DELIVERY("SCHEDULED_DELIVERY"),
    ;

    /**
     * It has no members, but it still lets extension functions be called on SellerTipType itself.
     */
    companion object
}
