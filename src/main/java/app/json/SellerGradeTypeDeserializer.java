/*
 * Maps a JSON int to a SellerGradeType through the companion's findByCode. The element must be
 * readable by getAsInt, and what an unknown code yields is up to findByCode.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import show.grip.domain.model.SellerGradeType;

public final class SellerGradeTypeDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        SellerGradeType.Companion sellerGradeTypeCompanion = SellerGradeType.Companion;
        int k = element.getAsInt();
        sellerGradeTypeCompanion.getClass();
        return SellerGradeType.Companion.findByCode(k);
    }
}
