/*
 * Adapts a ThemeEntry into a ContentSourceInfoModel that exposes the entry's background image URL
 * and a no-argument action invoking the click handler with that entry.
 */
package profiletheme;

import app.model4.ContentSourceInfoModel;

import show.grip.domain.model.ThemeEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThemeImageHolder implements ContentSourceInfoModel {
   public final String backgroundImageUrl;
   public final Function0<Unit> imageCallback;

   public ThemeImageHolder(ThemeEntry entry, Function1<ThemeEntry, Unit> clickHandler) {
      // The URL string is read once here at construction, and getImageUrl returns this stored
      // value.
      this.backgroundImageUrl = entry.getBgImageUrl();
      // A click forwards this entry to the handler (R8 ThemeCallback case 0).
      this.imageCallback = () -> clickHandler.invoke(entry);
   }

   @Override
   public final Function0<Unit> getAction() {
      return this.imageCallback;
   }

   @Override
   public final String getImageUrl() {
      return this.backgroundImageUrl;
   }
}
