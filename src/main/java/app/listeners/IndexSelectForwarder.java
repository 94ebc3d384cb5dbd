/*
 * Acts as the page-select listener for a page binding adapter, holding an IndexSelectCallback that
 * the constructor stores once.
 */
package app.listeners;

import app.binding6.PageBindingAdapter;

public final class IndexSelectForwarder implements PageBindingAdapter.PageSelectListener {
    public final IndexSelectCallback callback;

    public interface IndexSelectCallback {
        void onIndexSelected(int index);
    }

    public IndexSelectForwarder(IndexSelectCallback indexSelectCallback, int id) {
        this.callback = indexSelectCallback;
    }
}
