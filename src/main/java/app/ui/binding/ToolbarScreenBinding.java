/*
 * Binds a refreshable list screen to an ItemListViewModel: five LiveData drive a progress bar, the
 * swipe-refresh spinner, two text views and the RecyclerView items. Pending work is held as bits
 * in mDirtyFlags, and executeBindings reads and clears them, then re-reads only the LiveData whose
 * bits are set. A full rebind wires the listeners: a swipe on refreshLayout goes through
 * toggleListener to onRefreshRequested, which calls retry, and the title bar's left click goes
 * through refreshListener to onItemClick, which calls refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.SwipeRefreshBindings;
import app.binding6.TitleBarBindings;
import app.binding6.VisibilityBindingAdapter;
import app.list.viewmodel.ItemListViewModel;
import app.listeners.ClickAdapter;
import app.listeners.RefreshAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import recyclerbinding.RecyclerViewBindingsKt;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import show.grip.presentation.shared.view.TitleBar;

public final class ToolbarScreenBinding extends RefreshListBinding7 implements ClickAdapter.Callback, RefreshAdapter.Callback {

    // Bits 0x1-0x10 follow the view model's LiveData, 0x20 the view model itself, 0x40 a full rebind.
    public long mDirtyFlags;
    /**
     * Shows the value of getLoadState.
     */
    @NonNull
    public final TextView title2;
    /**
     * Click source 2. It is attached to the title bar's left click and leads to onItemClick.
     */
    public final ClickAdapter refreshListener;
    /**
     * Refresh source 1. It is attached to refreshLayout and leads to onRefreshRequested.
     */
    public final RefreshAdapter toggleListener;

    private ToolbarScreenBinding(final DataBindingComponent binding, @NonNull final View root, @Nullable final Object[] objectArray) {
        // The superclass gets the progress bar, a TextView, the list, the swipe layout and the
        // title bar from slots 6, 2, 5, 1 and 4.
        super(binding, root, (ContentLoadingProgressBar) objectArray[6], (TextView) objectArray[2], (RecyclerView) objectArray[5], (NestedSwipeRefreshLayout) objectArray[1], (TitleBar) objectArray[4]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only 0x40.
        this.mDirtyFlags = -1L;
        final AppBarLayout appBarLayout = (AppBarLayout) objectArray[8];
        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) objectArray[9];
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objectArray[7];
        final Toolbar toolbar = (Toolbar) objectArray[10];
        this.progress.setTag((Object) null);
        this.title.setTag((Object) null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) objectArray[0];
        constraintLayout.setTag((Object) null);
        final TextView title = (TextView) objectArray[3];
        this.title2 = title;
        title.setTag((Object) null);
        this.list.setTag((Object) null);
        this.refreshLayout.setTag((Object) null);
        this.titleBar.setTag((Object) null);
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(root);
        this.refreshListener = new ClickAdapter(this, 2);
        this.toggleListener = new RefreshAdapter(this, 1);
        this.invalidateAll();
    }

    public ToolbarScreenBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings fills an array of 11 views, using viewIdToIndex for slots 7 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, ToolbarScreenBinding.viewIdToIndex));
    }

    /**
     * Filled by the static initializer. That runs when the class is initialized, before any
     * constructor reads it, even though it is declared after them.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131363039, 7);
        viewIdToIndex.put(2131362039, 8);
        viewIdToIndex.put(2131362935, 9);
        viewIdToIndex.put(2131365174, 10);
    }

    @Override
    public final void onRefreshRequested() {
        // With no view model set, a swipe does nothing.
        final ItemListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // sourceId is not checked because refreshListener is the only click source.
        final ItemListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // marks the next one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ItemListViewModel viewModel = this.viewModel;
        boolean refreshing = false;
        List items = null;
        String subtitleText = null;
        boolean loading;
        String titleText;
        // 127 covers all seven bits. Each inner mask adds 0x20 and 0x40 to one LiveData bit: 97 is
        // 0x61, 98 is 0x62, 100 is 0x64, 104 is 0x68 and 112 is 0x70.
        if ((mDirtyFlags & 127L) != 0L) {
            if ((mDirtyFlags & 97L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getSelectedCouponId();
                } else {
                    data = null;
                }
                // Slots 0 to 4 pair with onFieldChange cases 0 to 4 and with bits 0x1 to 0x10.
                this.updateLiveDataRegistration(0, (LiveData) data);
                if (data != null) {
                    // safeUnbox maps a null Boolean to false, and the progress bar is driven by
                    // this value.
                    loading = safeUnbox(((LiveData<Boolean>) data).getValue());
                } else {
                    loading = false;
                }
            }
            else {
                loading = false;
            }
            if ((mDirtyFlags & 98L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getSelectedCoupon();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(1, (LiveData) data);
                if (data != null) {
                    // If there is no LiveData, refreshing keeps its initial false, which stops the
                    // spinner.
                    refreshing = safeUnbox(((LiveData<Boolean>) data).getValue());
                }
            }
            if ((mDirtyFlags & 100L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getLoadState();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(2, (LiveData) data);
                if (data != null) {
                    // A null value clears title2 once setText runs.
                    subtitleText = (String) ((LiveData) data).getValue();
                }
            }
            if ((mDirtyFlags & 104L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getItems();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(3, (LiveData) data);
                if (data != null) {
                    items = (List) ((LiveData) data).getValue();
                }
            }
            if ((mDirtyFlags & 112L) != 0x0L) {
                Object data;
                if (viewModel != null) {
                    data = viewModel.getErrorState();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(4, (LiveData) data);
                if (data != null) {
                    titleText = (String) ((LiveData) data).getValue();
                }
                else {
                    titleText = null;
                }
            }
            else {
                titleText = null;
            }
        }
        else {
            titleText = null;
            items = null;
            loading = false;
            subtitleText = null;
            refreshing = false;
        }
        // Each setter uses the same mask as the block that read its value. For example, a new
        // getErrorState value sets 0x10, so only the 0x70 title update runs.
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            VisibilityBindingAdapter.setProgressVisible(this.progress, loading);
        }
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            TextViewBindingAdapter.setText(this.title2, subtitleText);
        }
        // Listeners and fixed size are set only on a full rebind. Both callbacks read viewModel at
        // event time, so setViewModel needs no reattachment.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            RecyclerViewBindingsKt.hasFixedSize(this.list);
            SwipeRefreshBindings.setSwipeRefreshListener(this.refreshLayout, this.toggleListener);
            TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.refreshListener);
        }
        if ((mDirtyFlags & 0x68L) != 0x0L) {
            RecyclerViewBindingsKt.setupList(this.list, items);
        }
        // A new getSelectedCoupon value (bit 0x2) updates only the swipe spinner.
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            SwipeRefreshBindings.setSwipeRefreshing(this.refreshLayout, refreshing);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // The bits are replaced rather than ORed, because 0x40 alone makes every block in
        // executeBindings run.
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    /**
     * Slots 0 to 4 set bits 0x1 to 0x10, and only BR._all notifications count. Case 4 returns from
     * inside the lock, with the same result as the others.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                boolean changed = false;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only variable id 7 is handled; any other id returns false.
        if (variableId != 7) {
            return false;
        }
        this.setViewModel((ItemListViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable final ItemListViewModel viewModel) {
        // Sets 0x20, so all five LiveData are re-read and re-registered against the new model
        // while the listeners stay attached.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }
}
