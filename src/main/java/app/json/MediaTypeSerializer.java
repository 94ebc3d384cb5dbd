/*
 * Writes a MediaType as a JSON number of its code, which is the value MediaTypeDeserializer later
 * matches against each entry's code.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import co.dalleno.common.type.MediaType;

public final class MediaTypeSerializer implements JsonSerializer<Object> {
    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(Integer.valueOf(((MediaType) obj).getCode()));
    }
}
