/*
 * Writes a DiscoverRankingType as a JSON number of its code boxed to Integer, the same int form
 * that DiscoverRankingTypeDeserializer parses with getAsInt.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import show.grip.domain.model.DiscoverRankingType;

public final class DiscoverRankingTypeSerializer implements JsonSerializer<Object> {
    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(Integer.valueOf(((DiscoverRankingType) obj).getCode()));
    }
}
