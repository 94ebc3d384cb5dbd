/*
 * Copies a stored click event attribute field by field into the domain click event: its id,
 * images, repeat bounds, interval bounds and chance, unchanged.
 */
package app.mapper

import app.convert.Mapper
import app.model7.ClickEvent
import show.grip.data.database.entities.ClickEventAttribute

class ClickEventMapper : Mapper<ClickEventAttribute, ClickEvent> {
    override fun map(from: ClickEventAttribute): ClickEvent {
        return ClickEvent(
            eventId = from.eventId,
            images = from.images,
            minRepeat = from.minRepeat,
            maxRepeat = from.maxRepeat,
            minInterval = from.minInterval,
            maxInterval = from.maxInterval,
            chance = from.chance
        )
    }
}
