/*
 * Gson deserializer that produces a Theme (kind 0) or an EventTypeData (any other kind). The two
 * read the element differently. Theme is looked up from its string form through getAsString.
 * EventTypeData is looked up from an int, so a non-numeric element makes getAsInt throw.
 */
package app.json;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import co.dalleno.recommended.content.data.model.EventTypeData;

import show.grip.domain.model.Theme;

public final class ThemeOrEventTypeDeserializer
    implements JsonDeserializer {

  @Override
  public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    switch (kind) {
      case 0: {
        return Theme.Companion.fromCode(json.getAsString());
      }
      default: {
        return EventTypeData.Companion.fromCode(json.getAsInt());
      }
    }
  }

  // Selects which of the handled types this instance deserializes.
  public final int kind;

  public ThemeOrEventTypeDeserializer(int kind) {
    this.kind = kind;
  }
}
