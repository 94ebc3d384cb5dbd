/*
 * Adapts a BannerItem to TextClickState. The key is the banner's width and height joined by a
 * colon, the value is its image URL, and a click hands the banner entry to the item's click
 * callback.
 */
package app.itemclick;

import app.model4.TextClickState;
import app.model7.BannerEntry;

public final class ItemClickHandler implements TextClickState {
   public final String description;
   public final BannerItem holder;
   public final String title;

   public ItemClickHandler(BannerItem item) {
      this.holder = item;
      BannerEntry entry = item.getBannerEntry();
      this.title = entry.getImageUrl();
      // For a width of 720 and a height of 360, the key is "720:360".
      this.description = entry.getWidth() + ":" + entry.getHeight();
   }

   @Override
   public final String getKey() {
      return this.description;
   }

   @Override
   public final String getValue() {
      return this.title;
   }

   @Override
   public final void onClick() {
      BannerItem item = this.holder;
      item.getOnBannerClick().invoke(item.getBannerEntry());
   }
}
