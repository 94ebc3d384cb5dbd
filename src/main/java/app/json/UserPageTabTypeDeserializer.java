/*
 * Unlike the numeric deserializers beside it, this one reads the element as a string and resolves
 * it with UserPageTabType.fromValue. A numeric primitive is also accepted, since getAsString turns
 * it into text.
 */
package app.json;


import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import show.grip.domain.model.UserPageTabType;

public final class UserPageTabTypeDeserializer implements JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        UserPageTabType.Companion userPageTabTypeCompanion = UserPageTabType.Companion;
        String name = element.getAsString();
        userPageTabTypeCompanion.getClass();
        return UserPageTabType.fromValue(name);
    }
}
