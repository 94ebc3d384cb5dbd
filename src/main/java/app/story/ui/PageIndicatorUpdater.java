/*
 * Runnable that shows a one-based "current/total" label in the holder's page indicator for a
 * RecyclerView, then reports the zero-based position to the holder's visible-position callback.
 */
package app.story.ui;

import android.widget.TextView;

import app.convert.BundleValueReader;

import androidx.recyclerview.widget.RecyclerView;

public final class PageIndicatorUpdater implements Runnable {
    public final int position;
    public final RecyclerView recyclerView;
    public final VisiblePositionScrollListener holder;

    public PageIndicatorUpdater(int position, RecyclerView recyclerView, VisiblePositionScrollListener holder) {
        this.position = position;
        this.recyclerView = recyclerView;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Position is zero-based, so position 2 in a 5-item adapter shows "3/5".
        final int current = this.position + 1;
        final RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // When the RecyclerView has no adapter, null is passed to BundleValueReader.toInt instead
        // of an item count.
        final int itemCount = BundleValueReader.toInt(adapter != null ? Integer.valueOf(adapter.getItemCount()) : null);
        final TextView textView = this.holder.binding.pageIndicator;
        textView.setText(current +"/"+itemCount);
        // The callback gets the raw zero-based position, not the displayed number.
        this.holder.onCurrentVisiblePosition.invoke(this.position);
    }
}
