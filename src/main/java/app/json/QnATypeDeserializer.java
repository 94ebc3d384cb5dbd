/*
 * Reads the JSON element as an int and resolves it with QnAType's companion findByCode. The
 * lookup's result is returned directly, with no fallback added here.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import show.grip.domain.model.QnAType;

public final class QnATypeDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        QnAType.Companion companion = QnAType.Companion;
        int k = element.getAsInt();
        companion.getClass();
        return QnAType.Companion.findByCode(k);
    }
}
