package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import show.grip.presentation.shared.view.BindingModelListTabView;

/**
 * Refreshes the tab view whenever the adapter data set changes, as a whole or by item range (a list
 * adapter's submitList reports ranges).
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

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
