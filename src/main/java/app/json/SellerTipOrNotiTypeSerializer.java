/*
 * Gson serializer that writes a SellerTipType (kind 0) or a NotiType (any other kind) as a JSON
 * primitive of its code. The NotiType code is boxed with Integer.valueOf, while the SellerTipType
 * code goes to JsonPrimitive directly. A value that does not match the kind throws
 * ClassCastException.
 */
package app.json;

import com.google.gson.JsonSerializationContext;
import java.lang.reflect.Type;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import show.grip.domain.model.NotiType;
import show.grip.domain.model.SellerTipType;

public final class SellerTipOrNotiTypeSerializer
    implements JsonSerializer {

  @Override
  public final JsonPrimitive serialize(Object value, Type typeOfSrc, JsonSerializationContext context) {
    switch (kind) {
      case 0: {
        return new JsonPrimitive(((SellerTipType) value).getCode());
      }
      default: {
        return new JsonPrimitive(Integer.valueOf(((NotiType) value).getCode()));
      }
    }
  }

  // Selects which of the handled types this instance serializes.
  public final int kind;

  public SellerTipOrNotiTypeSerializer(int kind) {
    this.kind = kind;
  }
}
