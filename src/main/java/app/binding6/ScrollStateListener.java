/*
 * Reports ViewPager2 scroll-state changes, not page selections, through a PageSelectionAdapter's
 * callback.
 */
package app.binding6;

import androidx.viewpager2.widget.ViewPager2;

import app.listeners.PageSelectionAdapter;

public final class ScrollStateListener extends ViewPager2.OnPageChangeCallback {
    public final BindingAdapters.PageSelectedListener listener;

    public ScrollStateListener(ViewPager2 viewPager, PageSelectionAdapter adapter) {
        this.listener = adapter;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        PageSelectionAdapter adapter = (PageSelectionAdapter) this.listener;
        // The value passed is the scroll-state constant (idle, dragging or settling), even though
        // the callback is named onPageSelected.
        adapter.callback.onPageSelected(state);
    }
}
