package app.mapper

import app.convert.Mapper
import app.model7.LiveCoupon
import show.grip.data.database.entities.LiveCouponEntity

/**
 * Copies a coupon row into the domain model field by field; the background and icon image urls
 * become the received and pending coupon image urls, and showFirstTutorial becomes isShowFirstPurchase.
 */
class LiveCouponMapper constructor(

) : Mapper<LiveCouponEntity, LiveCoupon> {
    override fun map(from: LiveCouponEntity) =
        LiveCoupon(
            couponId = from.couponId,
            owner = from.owner,
            price = from.price,
            baseDuration = from.baseDuration,
            duration = from.duration,
            title = from.title,
            description = from.description,
            requirements = from.requirements,
            condition = from.condition,
            receivedCouponImageUrl = from.imageUrlBg,
            pendingCouponImageUrl = from.imageUrlIcon,
            isShowFirstPurchase = from.showFirstTutorial
        )
}
