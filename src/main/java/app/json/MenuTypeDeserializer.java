/*
 * Reads the element as an int and returns MenuType's companion fromCode result for it. No fallback
 * for unknown codes is added here.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import show.grip.domain.model.MenuType;

public final class MenuTypeDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        MenuType.Companion companion = MenuType.Companion;
        int k = element.getAsInt();
        companion.getClass();
        return MenuType.Companion.fromCode(k);
    }
}
