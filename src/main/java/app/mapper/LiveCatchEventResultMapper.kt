/*
 * Copies a cached live catch-event result into the domain model field for field, using the same
 * names and applying no conversion or defaults.
 */
package app.mapper

import app.convert.Mapper
import app.model7.LiveCatchEventResult
import show.grip.data.cache.entity.LiveCatchEventResultCacheEntity

class LiveCatchEventResultMapper constructor(

) : Mapper<LiveCatchEventResultCacheEntity, LiveCatchEventResult> {

    override fun map(from: LiveCatchEventResultCacheEntity) = from.run {
        LiveCatchEventResult(
            eventId = eventId,
            success = success,
            couponName = couponName,
            content = content,
            requirements = requirements,
            imageUrlBg = imageUrlBg,
            darkTheme = darkTheme
        )
    }
}
