/*
 * On every scroll change, collects the adapter positions whose bound views sit at the vertical
 * centre of the viewport, then hands that list to the coupon list view model contract of the
 * holder's ContentListBinding. A position counts when its view's centre lies within half the
 * view's height of the viewport's centre. Positions are collected in ascending order, and an empty
 * list is still passed on.
 */
package recyclerbinding;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ReceiverAdapter4;
import app.ui.binding.ContentListBinding;
import app.viewmodel.CouponListViewModelDeps;

import java.util.ArrayList;

public final class VisibleItemsListener implements ViewTreeObserver.OnScrollChangedListener {
    public final RecyclerView recyclerView;
    public final int viewportHeight;
    public final ReceiverAdapter4 callbackHolder;

    public VisibleItemsListener(RecyclerView recyclerView, int viewportHeight, ReceiverAdapter4 callbackHolder) {
        this.recyclerView = recyclerView;
        this.viewportHeight = viewportHeight;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final void onScrollChanged() {
        ArrayList visiblePositions = new ArrayList();
        RecyclerView recyclerView = this.recyclerView;
        // Adapter positions from 0 up to the attached child count minus one are probed, and a
        // position with no attached view holder is skipped.
        int itemCount = recyclerView.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
                int[] viewLocation = new int[2];
                for (int i2 = 0; i2 < 2; i2++) {
                    viewLocation[i2] = 0;
                }
                // Fills the array with the view's on-screen x and y; only y, the top edge, is
                // used.
                viewHolder.itemView.getLocationOnScreen(viewLocation);
                int halfHeight = viewHolder.itemView.getHeight() / 2;
                int viewport = this.viewportHeight;
                int top = viewLocation[1];
                // Example: with viewport 1000, an item with top 400 and height 200 has its centre
                // at 500, giving distance 0, which is within half-height 100, so it is kept. A top
                // of 650 gives distance 250, so that item is dropped.
                int distanceToCenter = Math.abs(viewHolder.itemView.getHeight() / 2 + top - (viewport / 2));
                if (distanceToCenter <= halfHeight) {
                    visiblePositions.add(Integer.valueOf(i));
                }
            }
        }
        ContentListBinding listItem = (ContentListBinding) this.callbackHolder.callback;
        CouponListViewModelDeps.CouponListViewModelContract couponListViewModelContract = listItem.listCallbacks;
        // With no contract, the computed positions are discarded.
        if (couponListViewModelContract == null) {
            return;
        }
        couponListViewModelContract.setItems(visiblePositions);
    }
}
