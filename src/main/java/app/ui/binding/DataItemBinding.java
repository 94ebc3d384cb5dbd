/*
 * Concrete BaseContentBinding whose executeBindings only clears its dirty flags, so no view is
 * updated from data. setVariable accepts any EmptyMarker2 or null into model, whatever the
 * variable id.
 */
package app.ui.binding;

import android.view.View;

import app.ui.contract.EmptyMarker2;

public final class DataItemBinding extends BaseContentBinding {

    // data
    public long dirtyFlags;



    public DataItemBinding(Object smth2, View root, int smth) {
        super(smth2, root, smth);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; zeroing the flags only makes hasPendingBindings report false
            // afterwards.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only non-null values of another type are rejected; null is stored and clears model.
        if (variable != null && !(variable instanceof EmptyMarker2)) return false;
        model = (EmptyMarker2) variable;
        return true;
    }
}
