/*
 * Data binding that drives a RecyclerView from an AnimatedListViewModel. setVariable sets bit 2,
 * the view model's layout-state LiveData sets bit 1 through slot 0, and invalidateAll sets bit 4.
 * executeBindings refreshes items under mask 6, restores layout state under mask 7, and attaches
 * the scroll and state listeners only on bit 4. onScrollPosition and onStateRestored forward their
 * values to the view model's actions.
 */
package app.ui.binding;

import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.lifecycle3.ActionDispatcher;
import app.listeners.ScrollPositionForwarder;
import app.listeners.StateRestoreAdapter;
import app.model4.AnimatedListBinder.AnimatedListViewModel;
import recyclerbinding.RecyclerViewBindingsKt;

public final class RecyclerListBinding6 extends RecyclerBinding5 implements StateRestoreAdapter.Callback, ScrollPositionForwarder.ScrollPositionCallback {
    /**
     * Created with source id 2 and handed to bindSaveStateOnScroll on a full bind.
     */
    public final StateRestoreAdapter selectCallback;
    /**
     * Created with source id 1 and handed to addItemScrollCallback on a full bind.
     */
    public final ScrollPositionForwarder scrollCallback;
    public long mDirtyFlags = -1L;

    public RecyclerListBinding6(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout in slot 0 and the RecyclerView in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RecyclerListBinding6(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ConstraintLayout origin = (ConstraintLayout) bindings[0];
        origin.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.selectCallback = new StateRestoreAdapter(this, 2);
        this.scrollCallback = new ScrollPositionForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public final void onScrollPosition(int sourceId, int position) {
        AnimatedListViewModel viewModel = this.itemsState;
        if (viewModel != null) {
            // sourceId is ignored; the position goes to the view model's last-item-visible action,
            // and nothing happens when there is no view model.
            ActionDispatcher.dispatch(viewModel.getOnLastItemVisible(), position);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        Parcelable layoutState;
        List items;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AnimatedListViewModel animatedListViewModel = this.itemsState;
        if ((j & 7L) != 0L) {
            // Items are read only when the view model changed or on a full bind. A LiveData change
            // alone (j = 1) leaves items null, but setupList is then skipped because mask 6 fails.
            if ((j & 6L) == 0L || animatedListViewModel == null) {
                items = null;
            } else {
                items = animatedListViewModel.getItems();
            }
            LiveData layoutStateData = animatedListViewModel != null ? animatedListViewModel.getLayoutState() : null;
            // Registering slot 0 makes later layout-state changes come back through onFieldChange
            // as bit 1; with a null view model, null is passed in.
            updateLiveDataRegistration(0, layoutStateData);
            layoutState = layoutStateData != null ? (Parcelable) layoutStateData.getValue() : null;
        } else {
            items = null;
            layoutState = null;
        }
        // The list is set up before the saved layout state is applied in the same pass.
        if ((6L & j) != 0L) {
            RecyclerViewBindingsKt.setupList(recyclerView, items);
        }
        if ((7L & j) != 0L) {
            // Runs on every pass with any bit set, so a new view model also re-applies its current
            // layout state.
            RecyclerViewBindingsKt.restoreLayoutState(recyclerView, layoutState);
        }
        // Listeners are attached once, on the first full bind
        if ((j & 4L) != 0L) {
            RecyclerViewBindingsKt.addItemScrollCallback(recyclerView, this.scrollCallback);
            RecyclerViewBindingsKt.bindSaveStateOnScroll(recyclerView, this.selectCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4, which passes masks 6 and 7 as well.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        // Only slot 0 with BR._all sets bit 1; every other call returns false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted, and the value is cast to AnimatedListViewModel.
        this.itemsState = (AnimatedListViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onStateRestored(Parcelable layoutState) {
        AnimatedListViewModel viewModel = this.itemsState;
        if (viewModel != null) {
            // The state is forwarded to the view model's getOnLayoutStateSaved action; with no
            // view model it is dropped.
            ActionDispatcher.dispatch(viewModel.getOnLayoutStateSaved(), layoutState);
        }
    }
}
