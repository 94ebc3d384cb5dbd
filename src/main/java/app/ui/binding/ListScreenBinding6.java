/*
 * Binds a ResourceSource view model to a pull-to-refresh list screen with a progress bar, a title
 * and a RecyclerView. Five LiveData values drive the progress bar, title and list visibility, the
 * list contents and the refreshing spinner. Scroll, visible-range and swipe-refresh callbacks
 * invoke the model's load-more, visible-range and refresh actions. Bits 1 to 16 mark LiveData
 * slots 0 to 4, 32 a new view model and 64 a full invalidation; executeBindings takes the bits
 * under the lock and touches only the views whose masks match.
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

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import java.util.List;

import app.binding6.SwipeRefreshBindings;
import app.binding6.ViewBindingAdapter;
import app.binding6.VisibilityBindingAdapter;
import kotlin.ranges.IntProgression;
import androidx.lifecycle.MutableLiveData;
import app.listeners.ItemEventForwarder;
import app.listeners.RefreshAdapter;
import app.listeners.ScrollPositionForwarder;
import app.network.NetworkBindingsKt;
import app.ui.contract.ResourceSource;
import recyclerbinding.RecyclerViewBindingsKt;

public final class ListScreenBinding6 extends RefreshListBinding5 implements ScrollPositionForwarder.ScrollPositionCallback, ItemEventForwarder.ItemEventCallback, RefreshAdapter.Callback {
    public long mDirtyFlags;
    /**
     * Scroll callbacks reach onScrollPosition with source id 2, visible-range events reach
     * onItemEvent with id 3, and refresh requests reach onRefreshRequested through the adapter
     * built with id 1.
     */
    public final ScrollPositionForwarder loadMoreListener;
    public final ItemEventForwarder changeListener;
    public final RefreshAdapter refreshListener;

    public ListScreenBinding6(DataBindingComponent bindingComponent, @NonNull View view) {
        // As the casts show, the 4 entries are the swipe-refresh root at 0, the RecyclerView at 1,
        // the progress bar at 2 and the title at 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // Binds the views already looked up by mapBindings.
    private ListScreenBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ContentLoadingProgressBar) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[1], (NestedSwipeRefreshLayout) bindings[0]);
        // -1 marks every bit dirty until invalidateAll narrows the value to 64.
        this.mDirtyFlags = -1L;
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(view);
        this.loadMoreListener = new ScrollPositionForwarder(this, 2);
        this.changeListener = new ItemEventForwarder(this, 3);
        this.refreshListener = new RefreshAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        boolean refreshing;
        boolean titleVisible;
        boolean listVisible;
        long dirtyFlags;
        boolean loading;
        List items;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once per pass; with a null model every boolean below becomes false and items
        // becomes null.
        ResourceSource resourceSource = this.viewModel;
        // 127 covers bits 1 to 64, and masks 97, 98, 100, 104 and 112 are 64 + 32 plus the bit of
        // slots 0 to 4. For example, an isRefreshing change sets 16, and 16 & 112 is nonzero, so
        // only the refreshing state is re-read and re-applied.
        if ((127 & dirtyFlags) != 0) {
            if ((dirtyFlags & 97) != 0) {
                LiveData<Boolean> loadingData = resourceSource != null ? resourceSource.isLoading() : null;
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox maps a null Boolean to false, and the same holds for the other flags
                // below.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 98) != 0) {
                LiveData<Boolean> listVisibleData = resourceSource != null ? resourceSource.isListVisible() : null;
                updateLiveDataRegistration(1, listVisibleData);
                listVisible = ViewDataBinding.safeUnbox(listVisibleData != null ? listVisibleData.getValue() : null);
            } else {
                listVisible = false;
            }
            if ((dirtyFlags & 100) != 0) {
                LiveData<Boolean> titleVisibleData = resourceSource != null ? resourceSource.isTitleVisible() : null;
                updateLiveDataRegistration(2, titleVisibleData);
                titleVisible = ViewDataBinding.safeUnbox(titleVisibleData != null ? titleVisibleData.getValue() : null);
            } else {
                titleVisible = false;
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData<? extends List<?>> itemsData = resourceSource != null ? resourceSource.getItems() : null;
                updateLiveDataRegistration(3, itemsData);
                items = itemsData != null ? itemsData.getValue() : null;
            } else {
                items = null;
            }
            if ((dirtyFlags & 112) != 0) {
                LiveData<Boolean> refreshingData = resourceSource != null ? resourceSource.isRefreshing() : null;
                updateLiveDataRegistration(4, refreshingData);
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
        } else {
            listVisible = false;
            refreshing = false;
            loading = false;
            items = null;
            titleVisible = false;
        }
        if ((dirtyFlags & 97) != 0) {
            VisibilityBindingAdapter.setProgressVisible(this.progressBar, loading);
        }
        if ((dirtyFlags & 100) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.titleView, titleVisible);
        }
        if ((104 & dirtyFlags) != 0) {
            RecyclerViewBindingsKt.setupList(this.recyclerView, items);
        }
        // The scroll, visible-range and swipe-refresh listeners are attached only on bit 64, once
        // per invalidation, not on model swaps.
        if ((dirtyFlags & 64) != 0) {
            RecyclerViewBindingsKt.addItemScrollCallback(this.recyclerView, this.loadMoreListener);
            RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView, this.changeListener, null);
            SwipeRefreshBindings.setSwipeRefreshListener(this.refreshLayout, this.refreshListener);
        }
        if ((98 & dirtyFlags) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.recyclerView, listVisible);
        }
        if ((dirtyFlags & 112) != 0) {
            SwipeRefreshBindings.setSwipeRefreshing(this.refreshLayout, refreshing);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 64 instead of ORing; 64 lies in every mask, so the next pass redoes all
            // updates.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Slot 0 is cast to MutableLiveData rather than LiveData, but any fieldId 0 change
            // still marks bit 1 for the loading value.
            MutableLiveData lifecycle = (MutableLiveData) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 1) {
            // Slot n sets bit 1 << n only on a whole-value change (BR._all); returning true asks
            // for a rebind.
            LiveData<?> data = (LiveData<?>) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 2) {
            LiveData<?> data = (LiveData<?>) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 3) {
            LiveData<?> data = (LiveData<?>) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            return false;
        } else if (localFieldId != 4) {
            return false;
        } else {
            LiveData<?> data = (LiveData<?>) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Only variable id 7 is bound; any other id returns false.
        if (7 == variableId) {
            setViewModel((ResourceSource) object);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ResourceSource resourceSource) {
        this.viewModel = resourceSource;
        synchronized (this) {
            // Bit 32 makes the next pass re-read all five values and re-register their observers,
            // leaving the listeners in place.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override // app.listeners.ScrollPositionForwarder.ScrollPositionCallback
    public final void onScrollPosition(int sourceId, int position) {
        // The position argument is not used; each callback invokes the current load-more action
        // when a model is set.
        ResourceSource resourceSource = this.viewModel;
        if (resourceSource != null) {
            NetworkBindingsKt.invoke(resourceSource.getLoadMoreAction());
        }
    }

    @Override // app.listeners.RefreshAdapter.Callback
    public final void onRefreshRequested() {
        ResourceSource resourceSource = this.viewModel;
        if (resourceSource != null) {
            // A swipe-to-refresh request invokes the model's refresh action; with no model nothing
            // happens.
            NetworkBindingsKt.invoke(resourceSource.getRefreshAction());
        }
    }

    @Override // app.listeners.ItemEventForwarder.ItemEventCallback
    public final void onItemEvent(int sourceId, IntProgression selectionEvent) {
        ResourceSource resourceSource = this.viewModel;
        if (resourceSource != null) {
            // The visible range is passed as the action's argument; the source id is not used.
            NetworkBindingsKt.invokeWith(resourceSource.getVisibleRangeAction(), selectionEvent);
        }
    }
}
