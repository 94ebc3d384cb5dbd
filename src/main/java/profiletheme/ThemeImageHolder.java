package profiletheme;

import app.model4.ContentSourceInfoModel;

import show.grip.domain.model.ThemeEntry;

import themeselect.ThemeClickHandler;

/**
 * Row model for a theme image, holding its background URL and a click callback.
 */
public final class ThemeImageHolder implements ContentSourceInfoModel {
   public final String backgroundImageUrl;
   public final ThemeCallback imageCallback;

   public ThemeImageHolder(ThemeEntry entry, ThemeClickHandler clickHandler) {
      this.backgroundImageUrl = entry.getBgImageUrl();
      // Case 0 of ThemeCallback: a click forwards this entry to the handler.
      this.imageCallback = new ThemeCallback(0, clickHandler, entry);
   }

   @Override
   public final ThemeCallback getAction() {
      return this.imageCallback;
   }

   @Override
   public final String getImageUrl() {
      return this.backgroundImageUrl;
   }
}
