/*
 * Forwards each ViewPager2 page selection to the binder's event receiver after the base callback
 * has run.
 */
package app.ui.click5;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeForwarder extends ViewPager2.OnPageChangeCallback {
    public final FeedTabBinder delegate;

    public PageChangeForwarder(FeedTabBinder binder) {
        this.delegate = binder;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        // The receiver is fetched through the getter on every selection rather than cached.
        this.delegate.getEventReceiver().onPageSelected(i);
    }
}
