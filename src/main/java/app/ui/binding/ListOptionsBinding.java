/*
 * Binds a screen made of two included layouts, a SearchBarBinding3 header and an ActionFooterView
 * footer, to a VisibilityState model. The model's visibleLiveData shows or hides the header root.
 * Invalidation, pending-binding checks and the lifecycle owner are all forwarded to both included
 * bindings, and each pass ends by running their pending bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.contract.VisibilityState;

public final class ListOptionsBinding extends ContentBinding2 {

    /**
     * Declares that the root at binding index 0 includes two layouts, bound at indexes 1 and 2.
     * The layout names and ids are used to create those included bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_item_product_list_option_menu_view", "product_list_view"},
            new int[] {1, 2},
            new int[] {2131558700, 2131559137});
    }
    public long mDirtyFlags;

    public ListOptionsBinding(Object bindingComponent, View view, SearchBarBinding3 headerView,
                              ActionFooterView footerView) {
        super(bindingComponent, view, headerView, footerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 64 is bit 6, which falls inside the 0x54, 0x48 and 0x60 masks. A full
                // invalidation therefore refreshes visibility and clears both included models.
                mDirtyFlags = 64;
        }
        headerView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either included binding still has work, even when
        // this binding's own flags are clear.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and cast to VisibilityState. Bit 4 then forces the LiveData
        // to be fetched and registered again.
        this.viewModel = (VisibilityState) variable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 watch the included bindings themselves; slot 2 is the LiveData registered
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterView((ActionFooterView) object, fieldId);
            case 1 :
                return onChangeHeaderView((SearchBarBinding3) object, fieldId);
            case 2 :
                return onChangeViewModelVisibleLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterView(ActionFooterView FooterView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderView(SearchBarBinding3 HeaderView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleLiveData(LiveData ViewModelVisibleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings need the same owner so that their own LiveData observers follow
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelVisibleLiveData = null;
        boolean viewModelVisibleLiveDataGetValue = false;
        int viewModelVisibleLiveDataViewRemoveViewVIEWGONE = 0;
        VisibilityState viewModel = this.viewModel;

        // 0x54 combines the LiveData bit, the model bit and the full-invalidation bit. A new
        // value, a new model and invalidateAll all recompute visibility.
        if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibleLiveData
                    viewModelVisibleLiveData = viewModel.getVisibleLiveData();
                }
                updateLiveDataRegistration(2, viewModelVisibleLiveData);

                if (viewModelVisibleLiveData != null) {
                    // read viewModel.visibleLiveData.getValue()
                    viewModelVisibleLiveDataGetValue = safeUnbox(viewModelVisibleLiveData.getValue());
                }
            if((dirtyFlags & 0x54L) != 0) {
                if(viewModelVisibleLiveDataGetValue) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }

                // True gives VISIBLE and false gives GONE. A missing model or a null value unboxes
                // to false, so the header is hidden.
                viewModelVisibleLiveDataViewRemoveViewVIEWGONE = ((viewModelVisibleLiveDataGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.headerView.getRoot().setVisibility(viewModelVisibleLiveDataViewRemoveViewVIEWGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                // Within this class, only invalidateAll sets a bit in the 0x48 or 0x60 masks, so
                // the included models are cleared only on a full invalidation.
                this.headerView.setViewModel(null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                this.footerView.setModel(null);
        }
        // Delegate bindings
        headerView.executePendingBindings();
        footerView.executePendingBindings();

    }
}
/* flag mapping
    flag 0 (0x1L): footerView
    flag 1 (0x2L): headerView
    flag 2 (0x4L): viewModel.visibleLiveData
    flag 3 (0x8L): null
    flag 4 (0x10L): viewModel
    flag 5 (0x20L): null
    flag 6 (0x40L): null
    flag 7 (0x80L): viewModel.visibleLiveData.getValue() is false
    flag 8 (0x100L): viewModel.visibleLiveData.getValue() is true
flag mapping end*/
