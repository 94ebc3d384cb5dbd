/*
 * Gson serializer that writes a GripLiveGender as a JSON primitive holding its getCode() value,
 * instead of Gson's default reflective form.
 */
package app.json.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;


import live.grip.domain.user.model.GripLiveGender;

public final class LiveGenderSerializer implements JsonSerializer<Object> {
    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        // The type parameter is Object, so this cast is the only type check; other values throw
        // ClassCastException.
        GripLiveGender gripLiveGender = (GripLiveGender) obj;
        return new JsonPrimitive(gripLiveGender.getCode());
    }
}
