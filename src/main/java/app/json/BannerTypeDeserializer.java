/*
 * Gson deserializer that reads the JSON value as an int and resolves it to a BannerType through
 * the companion's fromCode. A non-numeric value fails inside getAsInt before any lookup.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import co.dalleno.common.type.BannerType;

public final class BannerTypeDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        BannerType.Companion companion = BannerType.Companion;
        int k = element.getAsInt();
        companion.getClass();
        return BannerType.Companion.fromCode(k);
    }
}
