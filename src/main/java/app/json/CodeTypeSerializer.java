/*
 * Gson serializer that writes one of three code-bearing types (the SNS type, the live media type
 * or the live user type) as a bare JSON primitive of its code. The constructor's kind decides
 * which cast serialize applies. Each registration must pair the kind with the matching type, or
 * serialization throws ClassCastException.
 */
package app.json;

import com.google.gson.JsonSerializationContext;
import java.lang.reflect.Type;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import grip.domain.sns.model.GripSnsType;

import live.grip.domain.launch.model.banner.GripLiveMediaType;
import live.grip.domain.user.model.GripLiveUserType;

public final class CodeTypeSerializer
    implements JsonSerializer {

  @Override
  public final JsonPrimitive serialize(Object value, Type typeOfSrc, JsonSerializationContext context) {
    switch (kind) {
      case 0: {
        return new JsonPrimitive(((GripSnsType) value).getCode());
      }
      case 1: {
        return new JsonPrimitive(Integer.valueOf(((GripLiveMediaType) value).getCode()));
      }
      // Any kind other than 0 or 1, including negatives, is treated as the user type.
      default: {
        return new JsonPrimitive(Integer.valueOf(((GripLiveUserType) value).getCode()));
      }
    }
  }

  // Selects which of the handled types this instance serializes.
  public final int kind;

  public CodeTypeSerializer(int kind) {
    this.kind = kind;
  }
}
