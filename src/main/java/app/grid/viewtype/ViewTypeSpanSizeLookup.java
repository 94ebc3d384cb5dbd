/*
 * Sizes each grid cell from the adapter's view type at that position, so the layout follows the
 * kind of item rather than its index.
 */
package app.grid.viewtype;

import androidx.recyclerview.widget.GridLayoutManager;

import app.domain.entry.Category;
import followinglist.FollowingListUiBinder;

public final class ViewTypeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   public final FollowingListUiBinder owner;

   public ViewTypeSpanSizeLookup(FollowingListUiBinder owner) {
      this.owner = owner;
   }

   @Override
   public final int getSpanSize(int position) {
      // The adapter is read through owner on each call, so span sizes follow its current contents.
      int itemViewType = this.owner.adapter.getItemViewType(position);
      Category.Companion companion = Category.Companion;
      // View type 513 takes one span, every other type takes two.
      return itemViewType == 513 ? 1 : 2;
   }
}
