/*
 * Writes a BannerType to JSON as its code boxed to Integer, which is the same int form that
 * BannerTypeDeserializer reads back with getAsInt.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import co.dalleno.common.type.BannerType;

public final class BannerTypeSerializer implements JsonSerializer<Object> {
    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(Integer.valueOf(((BannerType) obj).getCode()));
    }
}
