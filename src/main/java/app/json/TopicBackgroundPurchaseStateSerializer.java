/*
 * Writes a TopicBackgroundType or a PurchaseStateData as a JSON number of its code; the type is
 * chosen by the constructor's variant.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import co.dalleno.booster.data.model.PurchaseStateData;

import show.grip.domain.model.TopicBackgroundType;

public final class TopicBackgroundPurchaseStateSerializer implements JsonSerializer<Object> {
    /**
     * 0 expects TopicBackgroundType, in the same form that variant 0 of
     * TopicBackgroundStoreTypeDeserializer reads. Any other value expects PurchaseStateData.
     */
    public final int variant;

    public TopicBackgroundPurchaseStateSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        switch (this.variant) {
            case 0:
                return new JsonPrimitive(Integer.valueOf(((TopicBackgroundType) obj).getCode()));
            default:
                return new JsonPrimitive(Integer.valueOf(((PurchaseStateData) obj).getCode()));
        }
    }
}
