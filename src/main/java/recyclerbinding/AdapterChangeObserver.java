package recyclerbinding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ContentListChangeBinder;
import app.ui.binding.ContentListBinding;
import app.viewmodel.CouponListViewModelDeps;

public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    public final LinearLayoutManager layoutManager;
    public final RecyclerViewBindingsKt.ItemsChangedCallback listener;

    public AdapterChangeObserver(LinearLayoutManager linearLayoutManager, ContentListChangeBinder changeBinder) {
        this.layoutManager = linearLayoutManager;
        this.listener = changeBinder;
    }

    /**
     * Any bulk data change clears the selection in the bound view model.
     */
    @Override
    public final void onChanged() {
        // The item count is read, but the result is not used.
        this.layoutManager.getItemCount();
        RecyclerViewBindingsKt.ItemsChangedCallback bindingView = this.listener;
        // Both a missing listener and a missing view model make this a no-op.
        if (bindingView == null) {
            return;
        }
        ContentListBinding binding = (ContentListBinding) ((ContentListChangeBinder) bindingView).owner;
        CouponListViewModelDeps.CouponListViewModelContract couponListViewModelContract = binding.viewModel;
        if (couponListViewModelContract == null) {
            return;
        }
        couponListViewModelContract.clearSelection();
    }
}
