/*
 * Gson serializer that writes an AnimationType as a JSON primitive holding its code; an object of
 * any other type fails the cast with ClassCastException.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import show.grip.domain.model.AnimationType;

public final class AnimationTypeSerializer implements JsonSerializer<Object> {
    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(((AnimationType) obj).getCode());
    }
}
