/*
 * Serializes one of two types to a JSON primitive of its code; the type is fixed per instance by
 * the constructor's variant.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import co.dalleno.common.type.Gender;

import show.grip.domain.model.DiscoverCardViewType;

public final class DiscoverCardViewGenderSerializer implements JsonSerializer<Object> {
    /**
     * 0 means DiscoverCardViewType, whose code is boxed as Integer. Every other value means
     * Gender, so a Gender must go through an instance built with a nonzero variant, or the cast
     * fails.
     */
    public final int variant;

    public DiscoverCardViewGenderSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        switch (this.variant) {
            case 0:
                return new JsonPrimitive(Integer.valueOf(((DiscoverCardViewType) obj).getCode()));
            default:
                return new JsonPrimitive(((Gender) obj).getCode());
        }
    }
}
