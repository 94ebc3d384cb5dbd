/*
 * Reads an int from the JSON element and returns whatever LiveType's companion fromCode gives for
 * it. A non-numeric value fails in getAsInt before the lookup.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import show.grip.domain.model.LiveType;

public final class LiveTypeDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        LiveType.Companion liveTypeCompanion = LiveType.Companion;
        int k = element.getAsInt();
        liveTypeCompanion.getClass();
        return LiveType.Companion.fromCode(k);
    }
}
