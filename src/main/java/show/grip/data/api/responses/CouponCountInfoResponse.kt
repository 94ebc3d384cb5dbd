/*
 * Carries two coupon counts from an API response, applicable and total, both defaulting to 0.
 * Equality, hashing and the string form use only these two.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
public data class CouponCountInfoResponse(
    public val applicable: Int = 0,
    public val total: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponCountInfoResponse) return false

        if (applicable != other.applicable) return false
        if (total != other.total) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from applicable and folds in total. For example, applicable 2 and total 5 give 31
        // * 2 + 5 = 67.
        var result = applicable
        result = 31 * result + total
        return result
    }

    override fun toString(): String =
        "CouponCountInfoResponse(applicable=$applicable, total=$total)"
}
