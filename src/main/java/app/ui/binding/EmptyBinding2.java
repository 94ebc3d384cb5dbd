/*
 * Satisfies the ViewDataBinding contract for a layout with nothing to bind: executeBindings only
 * clears the dirty mask, setVariable accepts and discards every variable, and no observable field
 * is handled.
 */
package app.ui.binding;

import android.view.View;

public final class EmptyBinding2 extends DetailBaseBinding {

    /**
     * Starts at 0 and the constructor does not invalidate, so hasPendingBindings reports false
     * until invalidateAll sets 0x1; the rebind that follows clears it again.
     */
    public long dirtyFlags;

    public EmptyBinding2(Object object, View view, int i) {
        super(object, view, i);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }
}
