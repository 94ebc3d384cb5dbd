/*
 * Writes either a DiscoverEntryType or a ProfileResourceStateData as a JSON number of its code;
 * the type is chosen by the constructor's variant.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import app.model7.DiscoverEntryType;

import co.dalleno.profile.data.model.ProfileResourceStateData;

public final class ProfileResourceStateSerializer implements JsonSerializer<Object> {
    /**
     * 0 means DiscoverEntryType. Any other value means ProfileResourceStateData, the form that the
     * nonzero variant of DiscoverCardViewProfileResourceDeserializer reads back.
     */
    public final int variant;

    public ProfileResourceStateSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        switch (this.variant) {
            case 0:
                return new JsonPrimitive(Integer.valueOf(((DiscoverEntryType) obj).getCode()));
            default:
                return new JsonPrimitive(Integer.valueOf(((ProfileResourceStateData) obj).getCode()));
        }
    }
}
