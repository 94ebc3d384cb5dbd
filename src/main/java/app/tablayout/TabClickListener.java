/*
 * Handles a click on one category tab. It sends the tab's position and the category sequence
 * number of its item to the callback held by the PurchaseLongTickForwarder given at construction.
 */
package app.tablayout;

import android.view.View;

import app.binding6.TabLayoutBindings;
import app.listeners.PurchaseLongTickForwarder;
import app.model7.HomeProductCategoryModel;

import show.grip.presentation.shared.widget.tablayout.HomeProductCategoryTabLayout;

public final class TabClickListener implements View.OnClickListener {
   /**
    * Declared as TabAttachCallback, but the constructor only ever stores a
    * PurchaseLongTickForwarder, which the cast in onClick relies on.
    */
   public final TabLayoutBindings.TabAttachCallback listener;
   public final int position;
   public final HomeProductCategoryModel item;

   public TabClickListener(PurchaseLongTickForwarder listener, HomeProductCategoryModel item, int position) {
      this.listener = listener;
      this.item = item;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      int defaultSelectedTab = HomeProductCategoryTabLayout.defaultSelectedTab;
      TabLayoutBindings.TabAttachCallback callback = this.listener;
      // With no listener, the click is ignored.
      if (callback != null) {
         long categorySeq = this.item.getCategorySeq();
         ((PurchaseLongTickForwarder) callback).callback.onPurchaseLongTick(this.position, categorySeq);
      }
   }
}
