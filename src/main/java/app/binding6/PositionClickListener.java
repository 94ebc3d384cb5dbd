package app.binding6;

import android.view.View;

import app.listeners.ItemSelectAdapter;

/**
 * Click listener that passes its stored position to a
 * {@link TabLayoutBindings.TabScrollListener}.
 */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Receives the fixed position this listener was built with.
     */
    public final TabLayoutBindings.TabScrollListener handler;
    public final int position;

    public PositionClickListener(ItemSelectAdapter adapter, int position) {
        this.handler = adapter;
        this.position = position;
    }

    /**
     * Forwards the stored position to the handler.
     *
     * @param view the clicked View
     */
    @Override
    public final void onClick(View view) {
        // The position is the one given at construction, not read from the clicked view.
        handler.onTabScrolled(position);
    }
}
