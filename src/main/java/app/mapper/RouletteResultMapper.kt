/*
 * Turns a roulette-result API response into the RouletteResult domain model. The public map call
 * delegates to a private builder that copies each field.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.api.responses.RouletteResultResponse
import show.grip.domain.model.RouletteResult

class RouletteResultMapper : Mapper<RouletteResultResponse, RouletteResult> {

    /**
     * Copies content, the coupon identifiers, the event and live ids, the background image URL,
     * requirements, and the win and valid flags unchanged.
     */
    private fun toRouletteResult(from: RouletteResultResponse): RouletteResult {
        return RouletteResult(
            content = from.content,
            couponId = from.couponId,
            couponName = from.couponName,
            eventId = from.eventId,

            imageUrlBg = from.imageUrlBg,
            requirements = from.requirements,
            win = from.win,
            valid = from.valid,
            liveId = from.liveId
        )
    }

    /**
     * This is the Mapper entry point and only delegates to the private builder.
     */
    override fun map(from: RouletteResultResponse): RouletteResult {
        return toRouletteResult(from)
    }
}
