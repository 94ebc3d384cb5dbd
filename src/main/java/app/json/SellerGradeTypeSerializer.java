/*
 * Writes a SellerGradeType as a JSON number of its code, the int form that
 * SellerGradeTypeDeserializer hands to findByCode when reading it back.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import show.grip.domain.model.SellerGradeType;

public final class SellerGradeTypeSerializer implements JsonSerializer<Object> {
    @Override
    public final JsonElement serialize(Object obj, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(Integer.valueOf(((SellerGradeType) obj).getCode()));
    }
}
