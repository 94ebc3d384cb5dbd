/*
 * Binds a swipe-to-refresh list screen to a ListViewModel: a RecyclerView fed from one LiveData, a
 * progress bar, a text view whose CharSequence and visibility come from two more LiveData, and the
 * refresh indicator. Each of the five LiveData has its own dirty bit (1, 2, 4, 8, 16), bit 32
 * marks a new model and bit 64 a full invalidation. onFieldChange sets the per-LiveData bits, and
 * executeBindings clears all bits, re-registers and reads only the dirty groups, and pushes the
 * results to the views. Refresh, item and scroll callbacks come back through three listener
 * objects and go to ActionDispatcher with the model's event streams.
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

import app.lifecycle3.ActionDispatcher;
import app.binding6.SwipeRefreshBindings;
import app.binding6.ViewBindingAdapter;
import app.binding6.VisibilityBindingAdapter;
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;
import app.ui.contract.ListViewModel;
import app.listeners.ItemEventForwarder;
import app.listeners.RefreshAdapter;
import app.listeners.ScrollPositionForwarder;
import recyclerbinding.RecyclerViewBindingsKt;
import kotlin.ranges.IntProgression;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public final class RefreshListBinding2 extends ActionFooterView implements RefreshAdapter.Callback,
        ItemEventForwarder.ItemEventCallback, ScrollPositionForwarder.ScrollPositionCallback {

    public final RefreshAdapter refreshListener;
    public final ItemEventForwarder retryListener;
    public final ScrollPositionForwarder scrollListener;
    @NonNull public final NestedSwipeRefreshLayout refreshLayout;
    public long dirtyFlags;
  
    public RefreshListBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views mapped from the layout before the base binding is built.
    private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings returns four slots: 0 is the NestedSwipeRefreshLayout root, 1 the
        // RecyclerView, 2 the progress bar and 3 the text view.
        super(root, (TextView) bindings[3], (ContentLoadingProgressBar) bindings[2], (RecyclerView) bindings[1], bindingComponent);
        this.dirtyFlags = -1L;
        progressBar.setTag(null);
        textView.setTag(null);
        this.refreshLayout = (NestedSwipeRefreshLayout) bindings[0];
        refreshLayout.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        // The ids 1 to 3 are the source ids handed back to the callbacks; all three listeners
        // exist before invalidateAll so the first bind, which carries bit 64, can attach them.
        this.refreshListener = new RefreshAdapter(this, 1);
        this.retryListener = new ItemEventForwarder(this, 2);
        this.scrollListener = new ScrollPositionForwarder(this, 3);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean isLoading;
        boolean isRefreshing;
        boolean isFooterVisible;
        List listValue;
        CharSequence error;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListViewModel listModel = this.model;
        // Every dirty bit lies inside 127, so this test fails only when flags is 0, and then every
        // later check fails too and no view is touched.
        if (((127 & flags) != 0)) {
            // Each group mask is its own bit plus 32 and 64, e.g. 97 = 64 + 32 + 1, so a new model
            // or a full invalidation refreshes every group while one LiveData change refreshes
            // only its own. Example: the LiveData in slot 1 changes, onFieldChange sets bit 2,
            // flags is 2, and only the 98 group runs, updating the text.
            if (((flags & 97) != 0)) {
                LiveData listState = listModel != null ? listModel.listState() : null;
                // Slot 0 matches case 0 in onFieldChange. Registering null or a new LiveData replaces the
                // previous observer, so a changed model stops updating the old one.
                updateLiveDataRegistration(0, listState);
                // getValue gives the current value right away, so the list is set without waiting
                // for the observer; a null model or LiveData yields a null list.
                listValue = listState != null ? (List) listState.getValue() : null;
            } else {
                listValue = null;
            }
            if (((flags & 98) != 0)) {
                LiveData errorState = listModel != null ? listModel.itemsLiveData() : null;
                updateLiveDataRegistration(1, errorState);
                error = errorState != null ? (CharSequence) errorState.getValue() : null;
            } else {
                error = null;
            }
            if (((flags & 100) != 0)) {
                LiveData loadingState = listModel != null ? listModel.loadCommand() : null;
                updateLiveDataRegistration(2, loadingState);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // passes false to the progress bar adapter.
                isLoading = ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null);
            } else {
                isLoading = false;
            }
            if (((flags & 104) != 0)) {
                LiveData refreshState = listModel != null ? listModel.moreCommand() : null;
                updateLiveDataRegistration(3, refreshState);
                isRefreshing = ViewDataBinding.safeUnbox(refreshState != null ? (Boolean) refreshState.getValue() : null);
            } else {
                isRefreshing = false;
            }
            if (((flags & 112) != 0)) {
                LiveData<Boolean> footerState = listModel != null ? listModel.refreshingFlag() : null;
                updateLiveDataRegistration(4, footerState);
                isFooterVisible = ViewDataBinding.safeUnbox(footerState != null ? footerState.getValue() : null);
            } else {
                isFooterVisible = false;
            }
        } else {
            error = null;
            listValue = null;
            isLoading = false;
            isFooterVisible = false;
            isRefreshing = false;
        }
        if (((flags & 100) != 0)) {
            VisibilityBindingAdapter.setProgressVisible(this.progressBar, isLoading);
        }
        if (((flags & 98) != 0)) {
            TextViewBindingAdapter.setText(this.textView, error);
        }
        if (((flags & 112) != 0)) {
            ViewBindingAdapter.setVisibleFlag(this.textView, isFooterVisible);
        }
        // Bit 64 is set only by invalidateAll, so the refresh listener, the fixed-size setup and
        // both RecyclerView callbacks are wired once per full invalidation, not on model or data
        // changes.
        if (((flags & 64) != 0)) {
            SwipeRefreshBindings.setSwipeRefreshListener(this.refreshLayout, this.refreshListener);
            RecyclerViewBindingsKt.hasFixedSize(this.recyclerView);
            RecyclerViewBindingsKt.addItemScrollCallback(this.recyclerView, this.scrollListener);
            RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView, this.retryListener, null);
        }
        if (((flags & 104) != 0)) {
            SwipeRefreshBindings.setSwipeRefreshing(this.refreshLayout, isRefreshing);
        }
        if (((flags & 97) != 0)) {
            RecyclerViewBindingsKt.setupList(this.recyclerView, listValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assignment rather than OR: pending bits are dropped, which loses nothing because
                // 64 is in every group mask.
                this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, so slots 0 to 4 map to bits 1,
     * 2, 4, 8 and 0x10; returning true makes the base class schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelItems((LiveData) object, fieldId);
            case 1 :
                return onChangeModelErrorMessage((LiveData) object, fieldId);
            case 2 :
                return onChangeModelLoading((LiveData) object, fieldId);
            case 3 :
                return onChangeModelRefreshing((LiveData) object, fieldId);
            case 4 :
                return onChangeModelFooterVisible((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItems(LiveData ViewModelItems, int fieldId) {
        // Only the whole-object notification BR._all counts; any other field id leaves the flags
        // unchanged and returns false, and the four handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelErrorMessage(LiveData ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(LiveData ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRefreshing(LiveData ViewModelRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFooterVisible(LiveData ViewModelFooterVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 7) {
            return false;
        }
        setModel((ListViewModel) variable);
        return true;
    }

    @Override
    public final void setModel(ListViewModel Model) {
        this.model = Model;
        synchronized (this) {
                // Bit 0x20 is in every group mask, so the next bind re-registers all five LiveData
                // of the new model.
                this.dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
        
    /**
     * Reached through retryListener, source id 2, which is registered with
     * addVisibleRangeCallback; the IntProgression is forwarded with the model's selectionEvents,
     * and nothing is sent without a model.
     */
    @Override
    public final void onItemEvent(int sourceId , IntProgression callbackArg_1) {
        ListViewModel item = this.model;
        if (item != null) {
            ActionDispatcher.dispatchWithEvent(item.selectionEvents(), callbackArg_1);
        }
    }
        
    /**
     * Reached through scrollListener via addItemScrollCallback; the position argument is not used,
     * and only retryEvents is dispatched.
     */
    @Override
    public final void onScrollPosition(int sourceId , int callbackArg_0) {
        ListViewModel item = this.model;
        if (item != null) {
            ActionDispatcher.dispatch(item.retryEvents());
        }
    }
        
    /**
     * Reached through refreshListener, which SwipeRefreshBindings sets on the refresh layout; it
     * dispatches refreshEvents only when a model is set.
     */
    @Override
    public final void onRefreshRequested() {
        ListViewModel item = this.model;
        if (item != null) {
            ActionDispatcher.dispatch(item.refreshEvents());
        }
    }
}
