/*
 * Page-change callback that forwards every selected position, together with the forwarder's id, to
 * the forwarder's callback.
 */
package app.binding6;

import androidx.viewpager2.widget.ViewPager2;

import app.listeners.PositionPairForwarder;

public final class PageSelectedCallback extends ViewPager2.OnPageChangeCallback {
    public final BindingAdapters.PageChangeListener listener;

    public PageSelectedCallback(ViewPager2 viewPager, BindingAdapters.PageChangeListener callback) {
        this.listener = callback;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The listener must be a PositionPairForwarder, or this cast throws ClassCastException.
        PositionPairForwarder forwarder = (PositionPairForwarder) this.listener;
        forwarder.callback.onPositionPairChanged(forwarder.id, position);
    }
}
