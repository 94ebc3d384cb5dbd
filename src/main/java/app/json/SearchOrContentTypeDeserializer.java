/*
 * Gson deserializer that turns a JSON integer into either a SearchType or a ContentTypeData,
 * depending on the kind fixed at construction. Kind 0 uses SearchType's findByCode, and every
 * other kind uses ContentTypeData's fromCode. Both read the element with getAsInt, which throws on
 * non-numeric input.
 */
package app.json;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import co.dalleno.recommended.content.data.model.ContentTypeData;

import show.grip.domain.model.SearchType;

public final class SearchOrContentTypeDeserializer
    implements JsonDeserializer {

  @Override
  public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    switch (kind) {
      case 0: {
        return SearchType.Companion.findByCode(json.getAsInt());
      }
      default: {
        return ContentTypeData.Companion.fromCode(json.getAsInt());
      }
    }
  }

  // Selects which of the handled types this instance deserializes.
  public final int kind;

  public SearchOrContentTypeDeserializer(int kind) {
    this.kind = kind;
  }
}
