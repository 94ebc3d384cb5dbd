/*
 * Converts a JSON int into a MediaType by scanning MediaType's entries for a matching code, with a
 * fixed fallback when none matches.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import co.dalleno.common.type.MediaType;

import java.util.Iterator;

public final class MediaTypeDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        Object obj;
        MediaType.Companion mediaTypeCompanion = MediaType.Companion;
        int k = element.getAsInt();
        mediaTypeCompanion.getClass();
        // The first match wins, so a code shared by two entries resolves to the earlier one.
        Iterator it = MediaType.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((MediaType) obj).getCode() == k) {
                break;
            }
        }
        MediaType mediaType = (MediaType) obj;
        // A code that no entry carries returns IMAGE instead of null.
        return mediaType == null ? MediaType.IMAGE : mediaType;
    }
}
