/*
 * Defers registering a PageSelectedCallback on a ViewPager2 until a view's next layout. It
 * replaces any callback previously tracked under the same id, so each selected page is reported
 * through one callback.
 */
package app.binding6;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;

import app.listeners.PositionPairForwarder;

import androidx.databinding.adapters.ListenerUtil;

public final class PagerLayoutListener implements View.OnLayoutChangeListener {
    public final ViewPager2 pager;
    public final BindingAdapters.PageChangeListener pageCallback;

    public PagerLayoutListener(ViewPager2 viewPager, PositionPairForwarder callback) {
        this.pager = viewPager;
        this.pageCallback = callback;
    }

    @Override
    public final void onLayoutChange(@NotNull View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Detaching first means this runs on one layout change only, and later layouts do not
        // register again.
        view.removeOnLayoutChangeListener(this);
        BindingAdapters.PageChangeListener listener = this.pageCallback;
        ViewPager2 viewPager = this.pager;
        PageSelectedCallback callback = new PageSelectedCallback(viewPager, listener);
        // trackListener records the new callback in the pager's tags and returns the previous one.
        // That previous callback is unregistered so page events are not delivered twice.
        ViewPager2.OnPageChangeCallback previous = (ViewPager2.OnPageChangeCallback) ListenerUtil.trackListener(viewPager, callback, 2131365009);
        if (previous != null) {
            viewPager.unregisterOnPageChangeCallback(previous);
        }

        viewPager.registerOnPageChangeCallback(callback);
    }
}
