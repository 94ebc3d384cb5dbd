package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import show.grip.domain.model.NotiType;

/**
 * Reads a NotiType from a JSON number; non-numeric input fails inside getAsInt.
 */
public final class NotiTypeDeserializer
    implements JsonDeserializer {

  @Override
  public final Object deserialize(JsonElement json, JsonDeserializationContext context) {
    return NotiType.Companion.fromCode(json.getAsInt());
  }
}
