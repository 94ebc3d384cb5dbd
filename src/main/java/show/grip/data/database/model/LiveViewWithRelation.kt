/*
 * Pairs a live view with its coupons; because the coupon list is nullable, callers must handle
 * null separately from an empty list.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.entities.LiveCouponEntity
import show.grip.data.database.views.LiveView

@Keep
data class LiveViewWithRelation(
    val liveView: LiveView,
    val liveCouponEntityList: List<LiveCouponEntity>?,
)
