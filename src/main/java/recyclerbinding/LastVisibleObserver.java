/*
 * On every whole-data change of a RecyclerView adapter, reads the last visible item position from
 * the layout manager. It passes that position to the RankListViewModel of the listener's owning
 * RankListBinding, and skips the call when that view model is null.
 */
package recyclerbinding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.LastVisibleForwarder;
import app.ui.binding.RankListBinding;
import app.ui.contract.RankListViewModel;

public final class LastVisibleObserver extends RecyclerView.AdapterDataObserver {
    public final LinearLayoutManager layoutManager;
    public final LastVisibleForwarder listener;

    public LastVisibleObserver(LinearLayoutManager linearLayoutManager, LastVisibleForwarder scrollBinder) {
        this.layoutManager = linearLayoutManager;
        this.listener = scrollBinder;
    }

    @Override
    public final void onChanged() {
        LinearLayoutManager lm = this.layoutManager;
        // LinearLayoutManager returns RecyclerView.NO_POSITION, which is -1, when no item is
        // visible, and that value is passed on unchanged.
        int lastVisible = lm.findLastVisibleItemPosition();
        // The listener is not null-checked, and its owner must be a RankListBinding or a
        // ClassCastException is thrown.
        RankListViewModel rankListViewModel = ((RankListBinding) this.listener.owner).listViewModel;
        if (rankListViewModel == null) {
            return;
        }
        rankListViewModel.onItemsSettled(lastVisible);
    }
}
