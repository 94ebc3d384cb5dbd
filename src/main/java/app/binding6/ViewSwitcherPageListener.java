/*
 * Passes each page selected on a classic ViewPager to an IndexSelectForwarder's callback as the
 * selected index.
 */
package app.binding6;

import androidx.viewpager.widget.ViewPager;

import app.listeners.IndexSelectForwarder;

public final class ViewSwitcherPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final PageBindingAdapter.PageSelectListener listener;

    public ViewSwitcherPageListener(ViewPager switcher, IndexSelectForwarder forwarder) {
        this.listener = forwarder;
    }

    @Override
    public final void onPageSelected(int position) {
        // The listener must be an IndexSelectForwarder, otherwise this cast throws.
        IndexSelectForwarder forwarder = (IndexSelectForwarder) this.listener;
        forwarder.callback.onIndexSelected(position);
    }
}
