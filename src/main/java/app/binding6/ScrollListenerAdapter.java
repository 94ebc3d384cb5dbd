/*
 * Forwards a view's horizontal scroll offset to a PositionSelectAdapter's callback as the selected
 * page tab.
 */
package app.binding6;

import android.view.View;

import app.listeners.PositionSelectAdapter;

public final class ScrollListenerAdapter implements View.OnScrollChangeListener {
    public final TabLayoutBindings.PagerTabCallback target;

    public ScrollListenerAdapter(PositionSelectAdapter adapter) {
        this.target = adapter;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        PositionSelectAdapter adapter = (PositionSelectAdapter) this.target;
        // Only scrollX is passed; vertical and old offsets are dropped. A scroll to x=120 reports
        // 120.
        adapter.callback.onPageTabSelected(scrollX);
    }
}
