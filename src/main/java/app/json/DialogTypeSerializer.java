/*
 * Gson serializer that writes either a DialogType (kind 0) or a SellerGradeTypeData (any other
 * kind) as a JSON primitive holding its code. A value whose type does not match the kind fails the
 * cast and throws ClassCastException.
 */
package app.json;

import com.google.gson.JsonSerializationContext;
import java.lang.reflect.Type;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import co.dalleno.recommended.content.data.model.SellerGradeTypeData;

import show.grip.domain.model.DialogType;

public final class DialogTypeSerializer
    implements JsonSerializer {

  @Override
  public final JsonPrimitive serialize(Object value, Type typeOfSrc, JsonSerializationContext context) {
    switch (kind) {
      case 0: {
        return new JsonPrimitive(((DialogType) value).getCode());
      }
      // Every kind except 0 reaches this branch.
      default: {
        return new JsonPrimitive(Integer.valueOf(((SellerGradeTypeData) value).getCode()));
      }
    }
  }

  // Selects which of the handled types this instance serializes.
  public final int kind;

  public DialogTypeSerializer(int kind) {
    this.kind = kind;
  }
}
