/*
 * Gson serializer that writes a LiveType as just its code inside a JSON primitive. A value of any
 * other type fails the cast.
 */
package app.json;

import com.google.gson.JsonSerializationContext;
import java.lang.reflect.Type;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import show.grip.domain.model.LiveType;

public final class LiveTypeSerializer
    implements JsonSerializer {

  @Override
  public final JsonPrimitive serialize(Object value, Type typeOfSrc, JsonSerializationContext context) {
    return new JsonPrimitive(Integer.valueOf(((LiveType) value).getCode()));
  }
}
