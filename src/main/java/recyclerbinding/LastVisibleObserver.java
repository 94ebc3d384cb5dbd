package recyclerbinding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.RankListScrollBinder;
import app.ui.binding.RankListBinding;
import ranking.RankListViewModel;

public final class LastVisibleObserver extends RecyclerView.AdapterDataObserver {
    public final LinearLayoutManager layoutManager;
    public final RecyclerViewBindingsKt.LastVisibleItemCallback listener;

    public LastVisibleObserver(LinearLayoutManager linearLayoutManager, RankListScrollBinder scrollBinder) {
        this.layoutManager = linearLayoutManager;
        this.listener = scrollBinder;
    }

    /**
     * After a bulk data change, reports the last visible position to the rank list view model.
     */
    @Override
    public final void onChanged() {
        LinearLayoutManager lm = this.layoutManager;
        // The position is read before the view model is checked; it may be
        // RecyclerView.NO_POSITION when nothing is laid out.
        int lastVisible = lm.findLastVisibleItemPosition();
        RankListViewModel rankListViewModel = ((RankListBinding) ((RankListScrollBinder) this.listener).owner).viewModel;
        if (rankListViewModel == null) {
            return;
        }
        rankListViewModel.onLastVisibleItemPosition(lastVisible);
    }
}
