/*
 * Drives the widgets from three LiveData streams on the model (loading state, refreshing state and
 * items), each observed in its own slot and tied to its own dirty bit. A change sets its bit and
 * requests a rebind. executeBindings then updates only the widgets whose stream changed. The
 * refresh, scroll and visible-range listeners are wired only on a full invalidation and read the
 * current model when they fire, so they keep working after setViewModel calls.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding6.SwipeRefreshBindings;
import app.binding6.VisibilityBindingAdapter;
import app.listeners.ItemEventForwarder;
import app.listeners.RefreshAdapter;
import app.listeners.ScrollPositionForwarder;
import livedata.BindingLifecycle2;
import app.recommend.BriviZoContract;
import recyclerbinding.RecyclerViewBindingsKt;
import kotlin.ranges.IntProgression;
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

/**
 * Binds a BriviZoContract to a swipe refresh layout, a progress bar and a list, and
 * forwards refresh, scroll and item events to the model.
 */
public final class RefreshableListBinding extends ProgressListBinding2 implements RefreshAdapter.Callback, ItemEventForwarder.ItemEventCallback, ScrollPositionForwarder.ScrollPositionCallback {
    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;

    public final RefreshAdapter refreshListener;

    public final ItemEventForwarder retryListener;

    public final ScrollPositionForwarder clickListener;

    /**
     * Bits 1, 2 and 4 mark a change in the loading, refreshing and items streams; 8 marks a new
     * model; 16 marks a full invalidation. Masks 25, 26 and 28 are 16|8 plus one stream bit.
     */
    public long dirtyFlags;

    public RefreshableListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the refresh layout at 0, the list at 1 and the progress bar at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private RefreshableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ContentLoadingProgressBar) bindings[2], (RecyclerView) bindings[1]);
        // invalidateAll at the end of the constructor replaces this with 16.
        this.dirtyFlags = -1L;
        this.progressBar.setTag(null);
        this.refreshLayout = (NestedSwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 are returned to the callbacks, which ignore them.
        this.refreshListener = new RefreshAdapter(this, 1);
        this.retryListener = new ItemEventForwarder(this, 3);
        this.clickListener = new ScrollPositionForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public final void onScrollPosition(int sourceId, int position) {
        BriviZoContract viewModel = this.viewModel;
        if (viewModel != null)
            viewModel.onLastContentItemVisible();
    }

    @Override
    public final void onRefreshRequested() {
        BriviZoContract viewModel = this.viewModel;
        if (viewModel != null)
            viewModel.onRefreshed();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LiveData stream3 = null;
        LiveData stream = null;
        LiveData stream2 = null;
        boolean progressVisible = false;
        boolean refreshing = false;
        List value = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits under the lock means a change during this pass leaves
            // fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        BriviZoContract viewModel = this.viewModel;
        // 31 covers all five bits. Example: the refreshing stream emits and onFieldChange sets 2,
        // so only the 26 block runs; it re-reads that stream and calls setSwipeRefreshing, and the
        // progress bar and list stay untouched.
        if ((dirtyFlags & 31L) != 0) {
            if ((dirtyFlags & 25L) != 0) {
                if (viewModel != null)
                    stream3 = viewModel.getLoadingStateHolder();
                updateLiveDataRegistration(0, stream3);
                // safeUnbox maps a null value, a null stream or a missing model to false, which is
                // passed to setProgressVisible.
                progressVisible = ViewDataBinding.safeUnbox(stream3 != null ? (Boolean) stream3.getValue() : null);
            }
            if ((dirtyFlags & 26L) != 0) {
                if (viewModel != null)
                    stream2 = viewModel.getRefreshingStateHolder();
                updateLiveDataRegistration(1, stream2);
                refreshing = ViewDataBinding.safeUnbox(stream2 != null ? (Boolean) stream2.getValue() : null);
            }
            if ((dirtyFlags & 28L) != 0) {
                if (viewModel != null)
                    stream = viewModel.getItems();
                updateLiveDataRegistration(2, stream);
                // With no model or no value, setupList receives null.
                if (stream != null)
                    value = (List) stream.getValue();
            }
        }
        if ((dirtyFlags & 16L) != 0) {
            // The listeners and the fixed-size setup run only on a full invalidation, never on a
            // model swap.
            SwipeRefreshBindings.setSwipeRefreshListener(this.refreshLayout, this.refreshListener);
            RecyclerViewBindingsKt.hasFixedSize(this.recyclerView);
            RecyclerViewBindingsKt.addItemScrollCallback(this.recyclerView, this.clickListener);
            RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView, this.retryListener, null);
        }
        if ((dirtyFlags & 25L) != 0) {
            VisibilityBindingAdapter.setProgressVisible(this.progressBar, progressVisible);
        }
        if ((dirtyFlags & 26L) != 0) {
            SwipeRefreshBindings.setSwipeRefreshing(this.refreshLayout, refreshing);
        }
        if ((dirtyFlags & 28L) != 0) {
            RecyclerViewBindingsKt.setupList(this.recyclerView, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onItemEvent(int sourceId, IntProgression event) {
        BriviZoContract viewModel = this.viewModel;
        // Forwards the visible range; it is dropped when no model is set.
        if (viewModel != null)
            viewModel.onVisibleItemPositionsChangedLatest(event);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 16 is in every mask and alone refreshes all streams
            // and rewires the listeners.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        LiveData stream;
        LiveData<Boolean> stream2;
        BindingLifecycle2 stream3;
        // Slot N maps to bit 1 << N, and only BR._all counts. Slot 2 leaves the switch and shares
        // the check after it, which sets 0x4; unknown slots return false.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                stream3 = (BindingLifecycle2) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                stream2 = (LiveData) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                stream = (LiveData) object;
                break;
        }
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Only variable id 7, the same id reported through notifyPropertyChanged, is routed to
        // setViewModel.
        if (7 == variableId) {
            setViewModel((BriviZoContract) object);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel( BriviZoContract viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so the next pass re-registers all three streams on
            // the new model.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
