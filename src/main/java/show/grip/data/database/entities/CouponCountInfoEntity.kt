/*
 * Holds the applicable and total coupon counts for one contentId.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class CouponCountInfoEntity(
    val contentId: String,
    val applicable: Int,
    val total: Int
)
