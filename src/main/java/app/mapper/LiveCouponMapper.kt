package app.mapper

import app.convert.Mapper
import app.model7.LiveCoupon
import show.grip.data.database.entities.LiveCouponEntity

/**
 * Copies a coupon row into the domain model; couponId becomes id and every other field keeps its
 * name.
 */
class LiveCouponMapper constructor(

) : Mapper<LiveCouponEntity, LiveCoupon> {
    override fun map(from: LiveCouponEntity) =
        LiveCoupon(
            id = from.couponId,
            owner = from.owner,
            price = from.price,
            baseDuration = from.baseDuration,
            duration = from.duration,
            title = from.title,
            description = from.description,
            requirements = from.requirements,
            condition = from.condition,
            imageUrlBg = from.imageUrlBg,
            imageUrlIcon = from.imageUrlIcon,
            showFirstTutorial = from.showFirstTutorial
        )
}
