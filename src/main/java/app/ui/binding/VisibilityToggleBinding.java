/*
 * Binds a tile whose root view shows or hides with a view model's refreshEnable LiveData and calls
 * the model's onRefresh when tapped. Changes set bits in mDirtyFlags: 0x1 when the observed
 * LiveData changes, 0x2 when setViewModel replaces the model, and 0x4 on full invalidation.
 * executeBindings snapshots and clears those bits and re-reads the LiveData when any of the three
 * is set. It attaches the single click listener only on full invalidation.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners.ClickAdapter;
import app.ui.contract.ViewModelI;

public final class VisibilityToggleBinding extends ImageBinding4 implements ClickAdapter.Callback {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps seven layout view ids to slots 1 through 7; slot 7 holds the image view passed to
        // ImageBinding4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tile, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.icon_image_image, 3);
        sViewsWithIds.put(R.id.icon_slide_image, 4);
        sViewsWithIds.put(R.id.icon_text_label, 5);
        sViewsWithIds.put(R.id.id_file_size, 6);
        sViewsWithIds.put(R.id.id_button_modify, 7);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * The only click adapter, with source id 1; onItemClick ignores the id, so any click on the
     * root triggers a refresh.
     */
    public final ClickAdapter mCallback4;

    public long mDirtyFlags;

    public VisibilityToggleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven id-mapped views at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private VisibilityToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[7]
        );
        // The -1 is narrowed to 0x4 by invalidateAll at the end of construction, and 0x4 still
        // matches every mask in executeBindings.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback4 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted, and its value must be a ViewModelI or the cast throws.
        if (7 == variableId) {
            setViewModel((ViewModelI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ViewModelI viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read refreshEnable and leaves the click listener as
            // it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshEnable((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshEnable(LiveData<Boolean> RefreshEnable, int fieldId) {
        // Only whole-object notifications mark the LiveData dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets notifications that arrive during the
        // update queue another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean refreshEnableGetValue = null;
        LiveData<Boolean> refreshEnable = null;
        // For example, a model whose refreshEnable holds null, or no model at all, unboxes to
        // false and gives View.GONE; only true gives View.VISIBLE.
        int viewModelRefreshEnableViewVISIBLEViewGONE = 0;
        boolean viewModelRefreshEnableGetValue = false;
        ViewModelI viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshEnable
                    refreshEnable = viewModel.refreshEnable();
                }
                // Registering in slot 0 routes the LiveData's changes to onFieldChange with local
                // field 0; registering null drops the old observer.
                updateLiveDataRegistration(0, refreshEnable);

                if (refreshEnable != null) {
                    // read viewModel.refreshEnable.getValue()
                    refreshEnableGetValue = refreshEnable.getValue();
                }

                // read safeUnbox(viewModel.refreshEnable.getValue())
                viewModelRefreshEnableGetValue = ViewDataBinding.safeUnbox(refreshEnableGetValue);
            // Sets 0x10 for true or 0x8 for false in the local copy only; mDirtyFlags is not
            // touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRefreshEnableGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read safeUnbox(viewModel.refreshEnable.getValue()) ? View.VISIBLE : View.GONE
                viewModelRefreshEnableViewVISIBLEViewGONE = viewModelRefreshEnableGetValue ? View.VISIBLE : View.GONE;
        }
        // Only full invalidation attaches the listener; the adapter reads this.viewModel at click
        // time, so a model swap needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility is reapplied on every pass where the model, its LiveData or everything
            // was marked dirty.
            this.mboundView0.setVisibility(viewModelRefreshEnableViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        ViewModelI viewModel = this.viewModel;

        // With no model set, a click does nothing.
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }
}
