/*
 * Turns a roulette board response into a cache entity holding the event id, the live id and the
 * coupons. The injected RouletteCouponMapper is lifted with toListMapper so that it maps the whole
 * couponList.
 */
package app.mapper2

import app.convert.Mapper
import app.convert.toListMapper
import show.grip.data.api.responses.RouletteBoardResponse
import show.grip.data.cache.entity.RouletteBoardCacheEntity

class RouletteBoardMapper(
    private val rouletteCouponResponseToRouletteCouponAttribute: RouletteCouponMapper
) : Mapper<RouletteBoardResponse, RouletteBoardCacheEntity> {
    override fun map(from: RouletteBoardResponse): RouletteBoardCacheEntity {
        return RouletteBoardCacheEntity(
            from.eventId,
            from.liveId,
            rouletteCouponResponseToRouletteCouponAttribute.toListMapper().map(from.couponList)
        )
    }
}
