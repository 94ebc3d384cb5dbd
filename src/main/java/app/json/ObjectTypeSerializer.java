/*
 * Serializes either the callback data's ObjectType or a UserType to a JSON primitive of its code;
 * the type is chosen by the constructor's variant.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import co.dalleno.common.type.UserType;

import show.grip.domain.model.SendKakaoLinkWebCallbackData;

public final class ObjectTypeSerializer implements JsonSerializer<Object> {
    /**
     * 0 expects the callback ObjectType, whose code is passed as is. Any other value expects
     * UserType, whose code is boxed to Integer; a mismatched object fails the cast.
     */
    public final int variant;

    public ObjectTypeSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        switch (this.variant) {
            case 0:
                return new JsonPrimitive(((SendKakaoLinkWebCallbackData.ObjectType) obj).getCode());
            default:
                return new JsonPrimitive(Integer.valueOf(((UserType) obj).getCode()));
        }
    }
}
