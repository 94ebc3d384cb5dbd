/*
 * Maps a JSON int to an EventType through the companion's fromCode. The element must hold
 * something getAsInt can read as a number, or Gson throws before the lookup.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import show.grip.domain.model.EventType;

public final class EventTypeDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        EventType.Companion eventTypeCompanion = EventType.Companion;
        int k = element.getAsInt();
        eventTypeCompanion.getClass();
        return EventType.Companion.fromCode(k);
    }
}
