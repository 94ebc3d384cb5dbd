/*
 * Reads the JSON element as an int and resolves it with DiscoverRankingType's companion fromCode.
 * What an unknown code yields depends on fromCode, and a non-numeric element fails in getAsInt.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import show.grip.domain.model.DiscoverRankingType;

public final class DiscoverRankingTypeDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        DiscoverRankingType.Companion discoverRankingTypeCompanion = DiscoverRankingType.Companion;
        int k = element.getAsInt();
        discoverRankingTypeCompanion.getClass();
        return DiscoverRankingType.Companion.fromCode(k);
    }
}
