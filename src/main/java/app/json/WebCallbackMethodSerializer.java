/*
 * Writes a WebCallbackMethod or a SellerGradeTypeData to a JSON primitive of its code; the type is
 * chosen by the constructor's variant.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import co.dalleno.profile.data.model.SellerGradeTypeData;

import show.grip.domain.model.WebCallbackMethod;

public final class WebCallbackMethodSerializer implements JsonSerializer<Object> {
    /**
     * 0 expects WebCallbackMethod, whose code is passed as is. Any nonzero value expects
     * SellerGradeTypeData, whose code is boxed to Integer; a mismatched object fails the cast.
     */
    public final int variant;

    public WebCallbackMethodSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        switch (this.variant) {
            case 0:
                return new JsonPrimitive(((WebCallbackMethod) obj).getCode());
            default:
                return new JsonPrimitive(Integer.valueOf(((SellerGradeTypeData) obj).getCode()));
        }
    }
}
