/*
 * Page-change callback that reports the selected position to a forwarder only when it is the
 * pager's last page.
 */
package app.binding6;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.listeners.PositionPairForwarder;

public final class LastPageCallback extends ViewPager2.OnPageChangeCallback {
    public final ViewPager2 pager;
    public final BindingAdapters.PageChangeListener listener;

    public LastPageCallback(ViewPager2 viewPager, PositionPairForwarder callback) {
        this.pager = viewPager;
        this.listener = callback;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        RecyclerView.Adapter adapter = this.pager.getAdapter();
        Integer itemCount;
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        } else {
            itemCount = null;
        }

        // With no adapter the count is taken as 0, so lastIndex is -1 and no position matches.
        // With 5 items lastIndex is 4, so only selecting page 4 reports.
        int lastIndex = (itemCount != null ? itemCount : 0) - 1;
        if (position == lastIndex) {
            PositionPairForwarder owner = (PositionPairForwarder) this.listener;
            // Passes the forwarder's own id along with the position.
            owner.callback.onPositionPairChanged(owner.id, position);
        }
    }
}
