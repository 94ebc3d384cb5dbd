/*
 * Gson deserializer that reads the element as an int and resolves it through NotiType's
 * findByCode. Non-numeric input throws in getAsInt.
 */
package app.json;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import show.grip.domain.model.NotiType;

public final class NotiTypeDeserializer
    implements JsonDeserializer {

  @Override
  public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    return NotiType.Companion.findByCode(json.getAsInt());
  }
}
