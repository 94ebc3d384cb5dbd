/*
 * Gson serializer that writes a GripSnsType as a JSON primitive holding its getCode() value.
 */
package app.json.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;


import grip.domain.sns.model.GripSnsType;

public final class SnsTypeSerializer implements JsonSerializer<Object> {
    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        // The type parameter is Object, so this cast is the only type check; other values throw
        // ClassCastException.
        GripSnsType gripSnsType = (GripSnsType) obj;
        return new JsonPrimitive(gripSnsType.getCode());
    }
}
