/*
 * Reads the JSON element as an int and resolves it through TopicItemType's companion fromCode, the
 * reverse of variant 0 of TopicItemProfileTabSerializer. The result is returned unchanged.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import show.grip.domain.model.TopicItemType;

public final class TopicItemTypeDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        TopicItemType.Companion topicItemTypeCompanion = TopicItemType.Companion;
        int k = element.getAsInt();
        topicItemTypeCompanion.getClass();
        return TopicItemType.Companion.fromCode(k);
    }
}
