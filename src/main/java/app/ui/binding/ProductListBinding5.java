/*
 * Binds one RecyclerView to the items LiveData of a GridSpacingBinder.ItemsViewModel. The items
 * LiveData is observed in slot 0. Whenever it, the model or the whole binding is marked dirty,
 * executeBindings reads the current list and hands it to setupList.
 */
package app.ui.binding;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model4.GridSpacingBinder;
import recyclerbinding.RecyclerViewBindingsKt;

/**
 * A binding class.
 * @see GridSpacingBinder.ItemsViewModel
 */
public final class ProductListBinding5 extends RecyclerListBinding7 {

    public long mDirtyFlags;

    public ProductListBinding5(Object bindingComponent, View view, RecyclerView ListView) {
        super(bindingComponent, view, ListView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full invalidation.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted; other ids return false so the caller knows this binding
        // does not use them.
        if (variableId != 7) {
            return false;
        }
        setViewModel((GridSpacingBinder.ItemsViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(GridSpacingBinder.ItemsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks the model as replaced, so the next pass fetches its items LiveData again
            // and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(LiveData ViewModelItems, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelItemsGetValue = null;
        GridSpacingBinder.ItemsViewModel viewModel = this.viewModel;
        LiveData viewModelItems = null;

        // 0x7 covers all three bits, so a new model, a new list value and invalidateAll all take
        // this same path.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Slot 0 matches case 0 in onFieldChange; passing null unregisters the previous LiveData.
                updateLiveDataRegistration(0, viewModelItems);

                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = (List) viewModelItems.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model or no value, setupList receives null.
            RecyclerViewBindingsKt.setupList(this.recyclerView, viewModelItemsGetValue);
        }
    }
}
/* flag mapping
    flag 0 (0x1L): viewModel.items
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
flag mapping end*/
