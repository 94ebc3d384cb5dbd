/*
 * Gson serializer that writes a GripLiveAuthTokenGrantType as a JSON primitive holding the value
 * of its getType(), instead of Gson's default reflective form.
 */
package app.json.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;


import live.grip.data.auth.token.model.GripLiveAuthTokenGrantType;

public final class LiveAuthTokenGrantTypeSerializer implements JsonSerializer<Object> {
    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        // The type parameter is Object, so this cast is the only type check; any other value
        // throws ClassCastException.
        GripLiveAuthTokenGrantType gripLiveAuthTokenGrantType = (GripLiveAuthTokenGrantType) obj;
        return new JsonPrimitive(gripLiveAuthTokenGrantType.getType());
    }
}
