/*
 * Watches a RecyclerView adapter. On every whole-data change, it clears the selection held by the
 * coupon list view model contract, which it reaches through the forwarder's ContentListBinding
 * callback. It does nothing when the forwarder or that contract is null.
 */
package recyclerbinding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AdapterChangeForwarder;
import app.ui.binding.ContentListBinding;
import app.viewmodel.CouponListViewModelDeps;

public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    public final LinearLayoutManager layoutManager;
    public final AdapterChangeForwarder listener;

    public AdapterChangeObserver(LinearLayoutManager linearLayoutManager, AdapterChangeForwarder changeBinder) {
        this.layoutManager = linearLayoutManager;
        this.listener = changeBinder;
    }

    @Override
    public final void onChanged() {
        this.layoutManager.getItemCount();
        AdapterChangeForwarder bindingView = this.listener;
        if (bindingView == null) {
            return;
        }
        // The forwarder's callback must be a ContentListBinding; any other type throws
        // ClassCastException here.
        ContentListBinding binding = (ContentListBinding) bindingView.callback;
        CouponListViewModelDeps.CouponListViewModelContract couponListViewModelContract = binding.listCallbacks;
        if (couponListViewModelContract == null) {
            return;
        }
        // Runs after every full adapter refresh, so any selection is dropped whenever the data set
        // is replaced.
        couponListViewModelContract.clearSelection();
    }
}
