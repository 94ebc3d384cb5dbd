/*
 * Builds a ClickEventAttribute from a click event response, copying the event id, the images and
 * the repeat, interval and chance settings in constructor order.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ClickEventResponse
import show.grip.data.database.entities.ClickEventAttribute

class ClickEventToAttribute: Mapper<Any, Any> {
    override fun map(from: Any): Any {
        // The mapper is typed Any to Any, so an input that is not a ClickEventResponse fails here
        // with ClassCastException.
        val response = from as ClickEventResponse
        return ClickEventAttribute(response.eventId,
                response.images,
                response.minRepeat,
                response.maxRepeat,
                response.minInterval,
                response.maxInterval,
                response.chance)
    }
}
