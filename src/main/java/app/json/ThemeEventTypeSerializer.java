/*
 * Writes a Theme or an EventTypeData to a JSON primitive of its code; the type is chosen per
 * instance by the constructor's variant.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import co.dalleno.recommended.content.data.model.EventTypeData;

import show.grip.domain.model.Theme;

public final class ThemeEventTypeSerializer implements JsonSerializer<Object> {
    /**
     * 0 expects Theme, whose code is passed as is. Any nonzero value expects EventTypeData, whose
     * code is boxed to Integer; a mismatch fails the cast.
     */
    public final int variant;

    public ThemeEventTypeSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        switch (this.variant) {
            case 0:
                return new JsonPrimitive(((Theme) obj).getCode());
            default:
                return new JsonPrimitive(Integer.valueOf(((EventTypeData) obj).getCode()));
        }
    }
}
