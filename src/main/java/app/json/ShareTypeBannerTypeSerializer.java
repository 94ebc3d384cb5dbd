/*
 * Serializes a share type or a BannerType to a JSON primitive; the choice is fixed per instance by
 * the constructor's variant.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import co.dalleno.common.type.BannerType;

import show.grip.domain.model.OpenShareWebCallbackData;

public final class ShareTypeBannerTypeSerializer implements JsonSerializer<Object> {
    /**
     * 0 expects the share type and writes its getType value rather than a code. Any other value
     * expects BannerType and writes its code boxed to Integer.
     */
    public final int variant;

    public ShareTypeBannerTypeSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        switch (this.variant) {
            case 0:
                return new JsonPrimitive(((OpenShareWebCallbackData.ShareType) obj).getType());
            default:
                return new JsonPrimitive(Integer.valueOf(((BannerType) obj).getCode()));
        }
    }
}
