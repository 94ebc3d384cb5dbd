/*
 * Binds a ToolbarState to a swipe-refresh screen made of a header image and an included
 * product_list_view layout. Four LiveData from the state are observed in slots 0, 2, 3 and 4.
 * onFieldChange() turns a change in a slot into a dirty bit, and executeBindings() re-reads only
 * those LiveData whose bit, or the view-model bit 32 or full-rebind bit 64, is set. The
 * pull-to-refresh gesture comes back through onRefreshRequested(), and the included binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.ImageViewBindings;
import app.binding6.SwipeRefreshBindings;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.RefreshAdapter;
import app.ui.contract.ToolbarState;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import show.grip.presentation.shared.widget.HeaderedNestedScrollView;

public final class ProductListBinding extends ImageHeaderBinding implements RefreshAdapter.Callback {
    /**
     * Five slots, matching the count given to mapBindings(); the layout included in slot 2 gets
     * its binding in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at all bits set so that the first executeBindings() applies every binding.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedSwipeRefreshLayout mboundView0;
    public final RefreshAdapter mCallback;

    static {
        sIncludes.setIncludes(2, new String[]{"product_list_view"}, new int[]{3}, new int[]{2131559137});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 4);
    }

    public ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent2, View view, Object[] objectArray) {
        // Slot 1 is the header image and slot 3 the included layout's binding; both are handed to
        // the superclass.
        super(bindingComponent2, view, (ImageView) objectArray[1], (ActionFooterView) objectArray[3]);
        // the scroll view is not bound, only checked for its type
        HeaderedNestedScrollView scrollView = (HeaderedNestedScrollView) objectArray[4];
        this.imageView.setTag(null);
        this.mboundView0 = (NestedSwipeRefreshLayout) objectArray[0];
        this.mboundView0.setTag(null);
        ((FrameLayout) objectArray[2]).setTag(null);
        ViewDataBinding viewDataBinding = this.headerBinding;
        // Registering the included binding as contained ties its rebinding to this binding's.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        setRootTag(view);
        // The id 1 is passed back to the callback, and it must be created before invalidateAll() requests the
        // first binding pass.
        this.mCallback = new RefreshAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void onRefreshRequested() {
        // Without a view model, the refresh gesture does nothing.
        ToolbarState toolbarState = this.mViewModel;
        if (toolbarState != null) {
            ActionDispatcher.dispatch(toolbarState.getNavigationIcon());
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ToolbarState toolbarState = this.mViewModel;
        String str = null;
        int visibility;
        boolean refreshing;
        String imageUrl;
        // 125 is the union of every bit read below (1, 4, 8, 16, 32, 64). When only bit 2 is set,
        // nothing is re-read and all locals keep their defaults.
        if ((j & 125L) != 0L) {
            // 97 is 64 | 32 | 1, so the title visibility is recomputed on a full rebind, on a new
            // view model or on a change in slot 0.
            long titleDirty = j & 97L;
            if (titleDirty != 0L) {
                LiveData titleLiveData = toolbarState != null ? toolbarState.getTitleLiveData() : null;
                // Registers an observer on slot 0 so that a later change to the title arrives in
                // onFieldChange() as bit 1.
                updateLiveDataRegistration(0, titleLiveData);
                boolean titleVisible = ViewDataBinding.safeUnbox(titleLiveData != null ? (Boolean) titleLiveData.getValue() : null);
                if (titleDirty != 0L) {
                    j |= titleVisible ? 256L : 128L;
                }
                // A null or false value hides the image.
                visibility = titleVisible ? View.VISIBLE : View.GONE;
            } else {
                // When the title bit is clear, visibility stays 0 but is not applied, because the
                // same 97 mask gates setVisibility() below.
                visibility = 0;
            }
            // 100 is 64 | 32 | 4; the value of getMenuItems() is read as a Boolean and drives the
            // refreshing spinner, with null counting as false.
            if ((j & 100L) != 0L) {
                LiveData menuItems = toolbarState != null ? toolbarState.getMenuItems() : null;
                updateLiveDataRegistration(2, menuItems);
                refreshing = ViewDataBinding.safeUnbox(menuItems != null ? (Boolean) menuItems.getValue() : null);
            } else {
                refreshing = false;
            }
            // 104 is 64 | 32 | 8; the value of getBackVisibility() is read as a String and used as
            // the image URL.
            if ((j & 104L) != 0L) {
                LiveData backVisibility = toolbarState != null ? toolbarState.getBackVisibility() : null;
                updateLiveDataRegistration(3, backVisibility);
                if (backVisibility != null) {
                    imageUrl = (String) backVisibility.getValue();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            // 112 is 64 | 32 | 16; the subtitle string, possibly null, is passed to bindText on
            // the header image.
            if ((j & 112L) != 0L) {
                LiveData subtitleLiveData = toolbarState != null ? toolbarState.getSubtitleLiveData() : null;
                updateLiveDataRegistration(4, subtitleLiveData);
                if (subtitleLiveData != null) {
                    str = (String) subtitleLiveData.getValue();
                }
            }
        } else {
            visibility = 0;
            str = null;
            imageUrl = null;
            refreshing = false;
        }
        // For example, a change in slot 3 alone sets bit 8, so j & 125 is non-zero, only the 104
        // block re-reads its LiveData, and loadImage() is the only view update.
        if ((j & 97L) != 0L) {
            this.imageView.setVisibility(visibility);
        }
        if ((112L & j) != 0L) {
            ViewBindingAdapter.bindText(this.imageView, str);
        }
        if ((104L & j) != 0L) {
            ImageViewBindings.loadImage(this.imageView, imageUrl, ImageType.W_W560, false, false);
        }
        // Bit 64 is set only by invalidateAll(), so the listener is attached once per full rebind and not on
        // every data change.
        if ((64L & j) != 0L) {
            SwipeRefreshBindings.setSwipeRefreshListener(this.mboundView0, this.mCallback);
        }
        if ((100L & j) != 0L) {
            SwipeRefreshBindings.setSwipeRefreshing(this.mboundView0, refreshing);
        }
        // The included layout's bindings run after this binding's, in the same pass.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPendingBindings;
        synchronized (this) {
            hasPendingBindings = this.mDirtyFlags != 0L ? true : false;
        }
        if (hasPendingBindings) {
            return true;
        }
        // Pending changes in the included layout count as pending for this binding too.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 64 alone; since 64 is part of 97, 100, 104 and 112, the
            // next pass re-reads and re-applies all four LiveData values.
            this.mDirtyFlags = 64L;
        }
        // The included binding is invalidated as well, so both are fully rebound in the next pass.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Slots 0, 2, 3 and 4 hold the observed LiveData and map to bits 1, 4, 8 and 16, and slot
        // 1 maps to bit 2. Any other slot returns false, and a notification other than BR._all
        // leaves the mask unchanged.
        if (i != 0) {
            if (i == 1) {
                ActionFooterView footerBinding = (ActionFooterView) obj;
                if (i2 == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
            } else if (i != 2) {
                if (i == 3) {
                    LiveData data = (LiveData) obj;
                    if (i2 == BR._all) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                } else if (i != 4) {
                    return false;
                } else {
                    LiveData data = (LiveData) obj;
                    if (i2 == BR._all) {
                        synchronized (this) {
                            this.mDirtyFlags |= 16L;
                            changed = true;
                        }
                    }
                }
            } else {
                LiveData data = (LiveData) obj;
                if (i2 == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
            }
        } else {
            LiveData data = (LiveData) obj;
            if (i2 == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to the included binding lets its LiveData observers follow the same
        // lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 7 is accepted; any other id returns false, so the caller knows it was
        // not handled.
        if (variableId != 7) {
            return false;
        }
        setViewModel((ToolbarState) obj);
        return true;
    }

    @Override
    public final void setViewModel(ToolbarState toolbarState) {
        this.mViewModel = toolbarState;
        synchronized (this) {
            // Bit 32 is part of every LiveData gating mask, so each LiveData is re-read and
            // re-registered against the new model, while the refresh listener is not reattached.
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
