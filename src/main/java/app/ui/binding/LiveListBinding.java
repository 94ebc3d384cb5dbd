/*
 * Feeds the list held in a ScreenHost's items LiveData to a RecyclerView through setupList. It
 * rebinds when the model is replaced, when the items value changes, or after invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.ScreenHost;
import recyclerbinding.RecyclerViewBindingsKt;

import java.util.List;

public final class LiveListBinding extends ListBinding4 {

    /**
     * Bits: 0x1 items, 0x2 model, 0x4 full rebind. The field starts at 0 and the constructor never
     * calls invalidateAll, so nothing is pending until setModel or invalidateAll runs.
     */
    public long mDirtyFlags;

    public LiveListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted. Any other id returns false and leaves the model
        // unchanged.
        if (variableId != 7) {
            return false;
        }
        setModel((ScreenHost) variable);
        return true;
    }

    @Override
    public final void setModel(ScreenHost Model) {
        this.model = Model;
        synchronized(this) {
            // Sets 0x2, which is inside the 0x7 mask, so the next pass re-reads items from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelItems((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItems(LiveData ModelItems, int fieldId) {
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
        LiveData modelItems = null;
        List modelItemsGetValue = null;

        synchronized(this) {
            // Read from dirty flags.
            dirtyFlags = mDirtyFlags;
            // Clear dirty flags.
            mDirtyFlags = 0x0L;
        }
        ScreenHost model1 = this.model;
        // All three bits lead to the same work. Any change re-reads items, re-registers slot 0 and
        // calls setupList, passing null when the model or its value is missing.
        if ((dirtyFlags & (0x7L)) != 0) {
            if (model1 != null) {
                // read model.items
                modelItems = model1.getItems();
            }
            updateLiveDataRegistration(0, modelItems);

            if (modelItems != null) {
                // read model.items.getValue()
                modelItemsGetValue = (List) modelItems.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerViewBindingsKt.setupList(this.recyclerView, modelItemsGetValue);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
