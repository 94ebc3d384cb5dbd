/*
 * On every scroll change of the view tree, walks the tabs from the layout's current selectedIndex
 * to the last one. Each tab found on screen becomes the selection, and its index and category
 * sequence number are reported through categoryCallback. The walk starts at the current selection,
 * so this method never moves it backward.
 */
package app.tablayout;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.google.android.material.tabs.TabLayout;

import app.binding6.TabLayoutBindings;
import app.listeners.PurchaseTimerForwarder;

import show.grip.presentation.shared.widget.tablayout.HomeProductCategoryTabLayout;

public final class TabLayoutScrollListener implements ViewTreeObserver.OnScrollChangedListener {
   public final HomeProductCategoryTabLayout $tabLayout;

   public TabLayoutScrollListener(HomeProductCategoryTabLayout tabLayout) {
      this.$tabLayout = tabLayout;
   }

   @Override
   public final void onScrollChanged() {
      HomeProductCategoryTabLayout tabLayout = this.$tabLayout;
      int index = tabLayout.selectedIndex;
      int tabCount = tabLayout.getTabCount();

      // Every tab from the current selection on that is on screen becomes the selection in turn.
      for (; index < tabCount; index++) {
         TabLayout.Tab tab = tabLayout.getTabAt(index);
         if (tab == null) {
            break;
         }

         Rect rect = new Rect();
         // A tab counts as on screen when its global rect overlaps the range from 0 to the
         // layout's width. With a width of 1080, a tab spanning 1000 to 1200 passes, and one
         // starting at 1080 does not.
         tab.view.getGlobalVisibleRect(rect);
         if (rect.right >= 0 && rect.left < tabLayout.getWidth()) {
            tabLayout.selectedIndex = index;
            TabLayoutBindings.SwitcherTabCallback callback = tabLayout.categoryCallback;
            if (callback != null) {
               // categoryItems is read at the tab index, so it needs an entry for every tab
               // visited.
               long categorySeq = tabLayout.categoryItems.get(index).getCategorySeq();
               int selectedIndex = tabLayout.selectedIndex;
               ((PurchaseTimerForwarder) callback).callback.onPurchaseTimerTick(selectedIndex, categorySeq);
            }
         }
      }
   }
}
