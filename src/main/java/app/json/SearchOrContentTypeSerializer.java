/*
 * Counterpart of SearchOrContentTypeDeserializer: writes a SearchType (kind 0) or a
 * ContentTypeData (any other kind) as a JSON primitive of its code. Kind 0 means the same type on
 * both sides, so a value written here reads back through the matching lookup. A value of the other
 * type fails the cast.
 */
package app.json;

import com.google.gson.JsonSerializationContext;
import java.lang.reflect.Type;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import co.dalleno.recommended.content.data.model.ContentTypeData;

import show.grip.domain.model.SearchType;

public final class SearchOrContentTypeSerializer
    implements JsonSerializer {

  @Override
  public final JsonPrimitive serialize(Object value, Type typeOfSrc, JsonSerializationContext context) {
    switch (kind) {
      case 0: {
        return new JsonPrimitive(Integer.valueOf(((SearchType) value).getCode()));
      }
      default: {
        return new JsonPrimitive(Integer.valueOf(((ContentTypeData) value).getCode()));
      }
    }
  }

  // Selects which of the handled types this instance serializes.
  public final int kind;

  public SearchOrContentTypeSerializer(int kind) {
    this.kind = kind;
  }
}
