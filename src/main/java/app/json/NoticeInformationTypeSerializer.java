/*
 * Gson serializer that writes a NoticeInformationType as a JSON primitive of its code. The value
 * from getCode goes straight to JsonPrimitive without Integer boxing.
 */
package app.json;

import com.google.gson.JsonSerializationContext;
import java.lang.reflect.Type;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import show.grip.domain.model.NoticeInformationType;

public final class NoticeInformationTypeSerializer
    implements JsonSerializer {

  @Override
  public final JsonPrimitive serialize(Object value, Type typeOfSrc, JsonSerializationContext context) {
    return new JsonPrimitive(((NoticeInformationType) value).getCode());
  }
}
