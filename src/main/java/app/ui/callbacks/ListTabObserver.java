package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import show.grip.presentation.shared.view.BindingModelListTabView;

/**
 * Refreshes the tab view whenever the whole adapter data set changes. Item-range callbacks are not
 * overridden here and keep the default behaviour.
 */
public final class ListTabObserver extends RecyclerView.AdapterDataObserver {
    public final BindingModelListTabView view;

    public ListTabObserver(BindingModelListTabView bindingModelListTabView) {
        this.view = bindingModelListTabView;
    }

    @Override
    public final void onChanged() {
        int key = BindingModelListTabView.LIST_KEY;
        this.view.refresh();
    }
}
