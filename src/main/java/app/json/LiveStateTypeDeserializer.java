/*
 * Gson deserializer that reads the element as an int and passes it to LiveStateType's fromCode
 * lookup. A non-numeric element makes getAsInt throw before the lookup runs.
 */
package app.json;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import show.grip.domain.model.LiveStateType;

public final class LiveStateTypeDeserializer
    implements JsonDeserializer {

  @Override
  public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    return LiveStateType.Companion.fromCode(json.getAsInt());
  }
}
