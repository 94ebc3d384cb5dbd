/*
 * Writes an EntryTopicsHolder as a JSON number taken from its public code field, read directly
 * rather than through a getter and boxed to Integer.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import app.model7.EntryTopicsHolder;

public final class MediaFormatSerializer implements JsonSerializer<Object> {
    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(Integer.valueOf(((EntryTopicsHolder) obj).code));
    }
}
