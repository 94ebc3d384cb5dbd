/*
 * Copies a click event result response field by field into a LiveCatchEventResultCacheEntity. The
 * companion toCacheEntity does the work, so callers can map without an instance, and map simply
 * delegates to it.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ClickEventResultResponse
import show.grip.data.cache.entity.LiveCatchEventResultCacheEntity

class ClickEventResultToCacheMapper : Mapper<ClickEventResultResponse, LiveCatchEventResultCacheEntity> {

    companion object {
        fun toCacheEntity(from: ClickEventResultResponse) =
                LiveCatchEventResultCacheEntity(from.eventId,
                        from.success,
                        from.couponName,
                        from.content,
                        from.requirements,
                        from.imageUrlBg,
                        from.darkTheme)
    }

    override fun map(from: ClickEventResultResponse): LiveCatchEventResultCacheEntity =
            toCacheEntity(from)
}
