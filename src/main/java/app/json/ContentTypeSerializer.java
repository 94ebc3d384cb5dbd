/*
 * Writes a ContentType as a JSON number holding its code, the int form that the variant 0 path of
 * ContentTypeMediaTypeDeserializer reads back.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import show.grip.domain.model.ContentType;

public final class ContentTypeSerializer implements JsonSerializer<Object> {
    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(Integer.valueOf(((ContentType) obj).getCode()));
    }
}
