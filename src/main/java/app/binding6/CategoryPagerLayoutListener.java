/*
 * Waits for a view's next layout pass, then attaches a LastPageCallback to a ViewPager2. After
 * that, the forwarder hears about a page selection only when the last page is selected.
 */
package app.binding6;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;

import app.listeners.PositionPairForwarder;

import androidx.databinding.adapters.ListenerUtil;

public final class CategoryPagerLayoutListener implements View.OnLayoutChangeListener {
    public final ViewPager2 pager;
    public final BindingAdapters.PageChangeListener pageCallback;

    public CategoryPagerLayoutListener(ViewPager2 viewPager, PositionPairForwarder callback) {
        this.pager = viewPager;
        this.pageCallback = callback;
    }

    @Override
    public final void onLayoutChange(@NotNull View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes the setup run on one layout change only. Later layouts do
        // not add more callbacks.
        view.removeOnLayoutChangeListener(this);
        PositionPairForwarder listener = (PositionPairForwarder) this.pageCallback;
        ViewPager2 viewPager = this.pager;
        LastPageCallback callback = new LastPageCallback(viewPager, listener);
        // trackListener stores the new callback in the pager's tags under this id and returns
        // whichever one was stored before. Unregistering that older one keeps a single callback
        // active through this path.
        LastPageCallback previous = ListenerUtil.trackListener(viewPager, callback, 2131365002);
        if (previous != null) {
            viewPager.unregisterOnPageChangeCallback(previous);
        }

        viewPager.registerOnPageChangeCallback(callback);
    }
}
