/*
 * Gson serializer that writes a GripLiveUserStatusType as its integer code, the same code that
 * LiveUserStatusDeserializer matches on when reading.
 */
package app.json.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;


import live.grip.domain.user.model.GripLiveUserStatusType;

public final class LiveUserStatusSerializer implements JsonSerializer<Object> {
    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        // The type parameter is Object, so this cast is the only type check; other values throw
        // ClassCastException.
        GripLiveUserStatusType liveUserStatusType = (GripLiveUserStatusType) obj;
        return new JsonPrimitive(Integer.valueOf(liveUserStatusType.getCode()));
    }
}
