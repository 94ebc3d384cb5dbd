/*
 * Builds a RouletteBoard domain model from its cache entity. It copies the event and live ids and
 * converts the coupons with an injected coupon mapper.
 */
package app.mapper

import app.convert.Mapper
import app.convert.toListMapper
import show.grip.data.cache.entity.RouletteBoardCacheEntity
import show.grip.domain.model.RouletteBoard

class RouletteBoardMapper(
    private val rouletteCouponAttributeToRouletteCoupon: RouletteCouponMapper
) : Mapper<RouletteBoardCacheEntity, RouletteBoard> {

    /**
     * The coupon list is converted element by element through the list form of
     * RouletteCouponMapper.
     */
    override fun map(from: RouletteBoardCacheEntity): RouletteBoard {
        return RouletteBoard(
            eventId = from.eventId,
            liveId = from.liveId,
            couponList = rouletteCouponAttributeToRouletteCoupon.toListMapper().map(from.couponList)
        )
    }
}
