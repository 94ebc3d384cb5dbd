/*
 * Runnable that refreshes a pager's page label in the listener's binding, then reports the new
 * position to the listener's onPageChanged callback.
 */
package app.list.click;

import androidx.recyclerview.widget.RecyclerView;

import app.convert.BundleValueReader;

public final class PageIndicatorUpdater implements Runnable {

    public final int position;

    public final RecyclerView recyclerView;

    public final PagerScrollListener listener;

    public PageIndicatorUpdater(int position, RecyclerView recyclerView, PagerScrollListener pagerScrollListener) {
        this.position = position;
        this.recyclerView = recyclerView;
        this.listener = pagerScrollListener;
    }

    @Override
    public final void run() {
        // The stored position is zero-based while the label is one-based: position 2 in a 5-item
        // adapter shows "3/5".
        int page = this.position + 1;
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // When no adapter is attached, null is handed to orZero instead of calling getItemCount on
        // a missing adapter.
        int count = BundleValueReader.orZero(adapter != null ? Integer.valueOf(adapter.getItemCount()) : null);
        PagerScrollListener pagerScrollListener = this.listener;
        pagerScrollListener.binding.noteText.setText(page + "/" + count);
        // The callback receives the zero-based position, not the one-based number shown in the
        // label.
        pagerScrollListener.onPageChanged.invoke(Integer.valueOf(this.position));
    }
}
