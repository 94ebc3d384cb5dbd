/*
 * Writes a TopicItemType or a ProfileV2TabTypeData to a JSON primitive of its code; the type is
 * chosen per instance by the constructor's variant.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import co.dalleno.profile.data.model.ProfileV2TabTypeData;

import show.grip.domain.model.TopicItemType;

public final class TopicItemProfileTabSerializer implements JsonSerializer<Object> {
    /**
     * 0 expects TopicItemType, boxed to Integer to match the int that TopicItemTypeDeserializer
     * reads. Any nonzero value expects ProfileV2TabTypeData, whose code is passed as is.
     */
    public final int variant;

    public TopicItemProfileTabSerializer(int i) {
        this.variant = i;
    }

    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        switch (this.variant) {
            case 0:
                return new JsonPrimitive(Integer.valueOf(((TopicItemType) obj).getCode()));
            default:
                return new JsonPrimitive(((ProfileV2TabTypeData) obj).getCode());
        }
    }
}
