/*
 * Writes a ResourceState or a live media type as a JSON number of its code; the type is picked
 * once by the constructor's variant.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import live.grip.domain.launch.model.banner.GripLiveMediaType;

import show.grip.domain.model.ResourceState;

public final class ResourceStateMediaTypeSerializer implements JsonSerializer<Object> {
    /**
     * 0 expects ResourceState. Any nonzero value expects the live media type, whose number the
     * nonzero variant of ContentTypeMediaTypeDeserializer reads back.
     */
    public final int variant;

    public ResourceStateMediaTypeSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        switch (this.variant) {
            case 0:
                return new JsonPrimitive(Integer.valueOf(((ResourceState) obj).getCode()));
            default:
                return new JsonPrimitive(Integer.valueOf(((GripLiveMediaType) obj).getCode()));
        }
    }
}
