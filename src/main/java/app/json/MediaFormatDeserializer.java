/*
 * Reads the JSON element as an int and resolves it to an EntryTopicsHolder through its companion's
 * fromCode. This is the reverse of MediaFormatSerializer, which writes the code field.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import app.model7.EntryTopicsHolder;

public final class MediaFormatDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        EntryTopicsHolder.Companion entryTopicsHolderCompanion = EntryTopicsHolder.Companion;
        int k = element.getAsInt();
        entryTopicsHolderCompanion.getClass();
        return EntryTopicsHolder.Companion.fromCode(k);
    }
}
