/*
 * Binds a LoadingState3 view model to a NestedSwipeRefreshLayout root holding a progress bar, two
 * text views and an item list. Six LiveData values of the model are observed in slots 0 to 5, each
 * setting its own bit in mDirtyFlags; setting the model sets bit 64 and a full rebind sets bit
 * 128. executeBindings snapshots the bits and reapplies only the views whose inputs changed. Four
 * listener adapters (subtitle click, swipe refresh, scroll and visible range) turn user actions
 * into ActionDispatcher calls on the model's actions.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.LoadingState3;

import java.util.List;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;
import androidx.lifecycle.MutableLiveData;
import kotlin.ranges.IntProgression;

public final class SwipeRefreshListBinding extends app.ui.binding.ProgressListBinding3 implements app.listeners.ItemEventForwarder.ItemEventCallback,
        app.listeners.RefreshAdapter.Callback, app.listeners.ClickAdapter.Callback, app.listeners.ScrollPositionForwarder.ScrollPositionCallback {

    /**
     * Each adapter is created with an id, but the callback methods here ignore the id they
     * receive.
     */
    public final app.listeners.ClickAdapter mCallback3;
    public final app.listeners.ScrollPositionForwarder mCallback4;
    public final app.listeners.ItemEventForwarder mCallback5;
    public final app.listeners.RefreshAdapter mCallback6;
    @NonNull
    public final NestedSwipeRefreshLayout swipeRefresh;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 follow slots 0 to 5 (isLoading, isLoadingVisible,
     * loadingIndicator, isLoadingBlocked, loadingError, loadingMessage); 64 means a new model, 128
     * a full rebind.
     */
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 128 outright, and every mask from 193 to 224 contains 128, so all six values
            // and all listeners are reapplied.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Unknown slots return false, so the framework schedules no rebind for them.
        switch (i) {
            case 0:
                return onChangeLifecycle((MutableLiveData) obj, i2);
            case 1:
                return onChangeViewModelLoading((LiveData) obj, i2);
            case 2:
                return onChangeViewModelLoadingIndicator((LiveData) obj, i2);
            case 3:
                return onChangeViewModelLoadingBlocked((LiveData) obj, i2);
            case 4:
                return onChangeViewModelLoadingError((LiveData) obj, i2);
            case 5:
                return onChangeViewModelLoadingMessage((LiveData) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Slot 0 carries the isLoading LiveData registered in executeBindings, and a change sets bit
     * 1.
     */
    private boolean onChangeLifecycle(MutableLiveData bindingLifecycle, int i) {
        // Only a whole-value change counts; any other field id leaves the flags alone.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(LiveData liveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingIndicator(LiveData liveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingBlocked(LiveData liveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingError(LiveData liveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingMessage(LiveData liveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        boolean booleanUnbox;
        boolean booleanUnbox1;
        List list;
        boolean booleanUnbox2;
        boolean booleanUnbox4;
        boolean messageEnabled;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Clearing under the lock lets changes arriving during this pass set bits for the next
            // one.
            this.mDirtyFlags = 0L;
        }
        LoadingState3 loadingState3 = this.viewModel;
        // Mask 255 covers every bit, so this block runs whenever anything is dirty; each inner
        // test adds 192 (model or full rebind) to one LiveData bit, e.g. 193 = 128 + 64 + 1.
        if ((j & 255) != 0) {
            if ((j & 193) != 0) {
                LiveData loading = loadingState3 != null ? loadingState3.isLoading() : null;
                // The slot number must match the field id in onFieldChange, or changes would be routed to the
                // wrong handler.
                updateLiveDataRegistration(0, loading);
                // safeUnbox maps a missing model, LiveData or value to false.
                booleanUnbox = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            } else {
                booleanUnbox = false;
            }
            if ((j & 194) != 0) {
                LiveData<Boolean> loadingVisible = loadingState3 != null ? loadingState3.isLoadingVisible() : null;
                updateLiveDataRegistration(1, loadingVisible);
                // isLoadingVisible feeds titleText's enabled state, not its visibility.
                booleanUnbox4 = ViewDataBinding.safeUnbox(loadingVisible != null ? loadingVisible.getValue() : null);
            } else {
                booleanUnbox4 = false;
            }
            // loadingIndicator is read as a List and becomes the item list's contents.
            if ((j & 196) != 0) {
                LiveData loadingIndicator = loadingState3 != null ? loadingState3.getLoadingIndicator() : null;
                updateLiveDataRegistration(2, loadingIndicator);
                // A missing model or value leaves list null for setupList.
                list = loadingIndicator != null ? (List) loadingIndicator.getValue() : null;
            } else {
                list = null;
            }
            if ((j & 200) != 0) {
                LiveData loadingBlocked = loadingState3 != null ? loadingState3.isLoadingBlocked() : null;
                updateLiveDataRegistration(3, loadingBlocked);
                booleanUnbox2 = ViewDataBinding.safeUnbox(loadingBlocked != null ? (Boolean) loadingBlocked.getValue() : null);
            } else {
                booleanUnbox2 = false;
            }
            if ((j & 208) != 0) {
                LiveData loadingError = loadingState3 != null ? loadingState3.getLoadingError() : null;
                updateLiveDataRegistration(4, loadingError);
                booleanUnbox1 = ViewDataBinding.safeUnbox(loadingError != null ? (Boolean) loadingError.getValue() : null);
            } else {
                booleanUnbox1 = false;
            }
            if ((j & 224) != 0) {
                LiveData loadingMessage = loadingState3 != null ? loadingState3.getLoadingMessage() : null;
                updateLiveDataRegistration(5, loadingMessage);
                messageEnabled = ViewDataBinding.safeUnbox(loadingMessage != null ? (Boolean) loadingMessage.getValue() : null);
            } else {
                messageEnabled = false;
            }
        } else {
            booleanUnbox = false;
            booleanUnbox1 = false;
            list = null;
            booleanUnbox2 = false;
            messageEnabled = false;
            booleanUnbox4 = false;
        }
        // Example: only loadingError changes, so j = 16; just mask 208 matches, the subtitle's
        // enabled state is updated, and every other view keeps its last state even though its
        // local was defaulted.
        if ((j & 193) != 0) {
            app.binding6.ViewBindingAdapter.setVisibleFlag(this.progressBar, booleanUnbox);
        }
        if ((j & 194) != 0) {
            app.binding6.ViewBindingAdapter.setViewEnabled(this.titleText, booleanUnbox4);
        }
        // Listeners are attached only on full rebinds, not when the model is swapped (j = 64), so
        // they keep reading this.viewModel at event time.
        if ((j & 128) != 0) {
            app.binding6.SwipeRefreshBindings.setSwipeRefreshListener(this.swipeRefresh, this.mCallback6);
            this.subtitleText.setOnClickListener(this.mCallback3);
            recyclerbinding.RecyclerViewBindingsKt.hasFixedSize(this.itemList);
            recyclerbinding.RecyclerViewBindingsKt.addItemScrollCallback(this.itemList, this.mCallback4);
            recyclerbinding.RecyclerViewBindingsKt.addVisibleRangeCallback(this.itemList, this.mCallback5, null);
        }
        if ((j & 200) != 0) {
            // The isLoadingBlocked value is handed to setSwipeRefreshing for the swipe layout.
            app.binding6.SwipeRefreshBindings.setSwipeRefreshing(this.swipeRefresh, booleanUnbox2);
        }
        if ((j & 208) != 0) {
            app.binding6.ViewBindingAdapter.setViewEnabled(this.subtitleText, booleanUnbox1);
        }
        if ((j & 196) != 0) {
            recyclerbinding.RecyclerViewBindingsKt.setupList(this.itemList, list);
        }
        if ((j & 224) != 0) {
            // loadingMessage controls whether the item list is enabled, not any text.
            app.binding6.ViewBindingAdapter.setViewEnabled(this.itemList, messageEnabled);
        }
    }

    @Override // app.listeners.ClickAdapter.Callback
    public final void onItemClick(int i, View view) {
        LoadingState3 loadingState3 = this.viewModel;
        if (loadingState3 != null) {
            // Fires for clicks on subtitleText; does nothing until a model is set.
            app.lifecycle3.ActionDispatcher.dispatch(loadingState3.getLoadingProgress());
        }
    }

    @Override // app.listeners.RefreshAdapter.Callback
    public final void onRefreshRequested() {
        LoadingState3 loadingState3 = this.viewModel;
        if (loadingState3 != null) {
            // Reached through the RefreshAdapter given to the swipe layout; the model's
            // loading-timeout action is dispatched.
            app.lifecycle3.ActionDispatcher.dispatch(loadingState3.getLoadingTimeout());
        }
    }

    @Override // app.listeners.ItemEventForwarder.ItemEventCallback
    public final void onItemEvent(int i, IntProgression selectionEvent) {
        LoadingState3 loadingState3 = this.viewModel;
        if (loadingState3 != null) {
            // The only callback that passes its event on: the IntProgression reaches dispatchWith
            // along with the source action.
            app.lifecycle3.ActionDispatcher.dispatchWith(loadingState3.getLoadingSource(), selectionEvent);
        }
    }

    @Override // app.listeners.ScrollPositionForwarder.ScrollPositionCallback
    public final void onScrollPosition(int i, int i2) {
        LoadingState3 loadingState3 = this.viewModel;
        if (loadingState3 != null) {
            // Scroll positions i and i2 are dropped; only the retry action is dispatched.
            app.lifecycle3.ActionDispatcher.dispatch(loadingState3.getLoadingRetry());
        }
    }

    @Override // app.ui.binding.ProgressListBinding3
    public final void setViewModel(LoadingState3 loadingState3) {
        this.viewModel = loadingState3;
        synchronized (this) {
            // Bit 64 makes every LiveData mask match, so all six values are re-registered against
            // the new model on the next pass.
            this.mDirtyFlags |= 64;
        }
        // 7 is the same variable id that setVariable checks.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 7 is accepted; others return false without touching the model.
        if (7 != variableId) {
            return false;
        }
        setViewModel((LoadingState3) obj);
        return true;
    }

    public SwipeRefreshListBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps five views from the layout without an id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    // The views are mapped before the superclass constructor receives them.
    private SwipeRefreshListBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
        // Index 0 is the swipe layout root, 1 the list, 2 the progress bar, and 3 and 4 the two
        // text views handed to the superclass.
        super(bindingComponent, view, (ContentLoadingProgressBar) map[2], (TextView) map[3], (TextView) map[4], (RecyclerView) map[1]);
        // Replaced by invalidateAll at the end of the constructor, so the first pass sees exactly
        // 128.
        this.mDirtyFlags = -1L;
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.swipeRefresh = (NestedSwipeRefreshLayout) map[0];
        this.swipeRefresh.setTag(null);
        this.subtitleText.setTag(null);
        this.itemList.setTag(null);
        setRootTag(view);
        this.mCallback5 = new app.listeners.ItemEventForwarder(this, 3);
        this.mCallback6 = new app.listeners.RefreshAdapter(this, 1);
        this.mCallback3 = new app.listeners.ClickAdapter(this, 4);
        this.mCallback4 = new app.listeners.ScrollPositionForwarder(this, 2);
        invalidateAll();
    }
}
