/*
 * Reads the element as an int and returns ViewType's companion fromCode result for it, with no
 * fallback. A value that getAsInt can't read as a number throws first.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import show.grip.domain.model.ViewType;

public final class ViewTypeDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        ViewType.Companion viewTypeCompanion = ViewType.Companion;
        int k = element.getAsInt();
        viewTypeCompanion.getClass();
        return ViewType.Companion.fromCode(k);
    }
}
