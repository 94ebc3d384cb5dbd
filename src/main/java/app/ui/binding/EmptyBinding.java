/*
 * Keeps one pending bit so the usual invalidate, schedule and execute cycle runs for a layout that
 * has nothing to bind.
 */
package app.ui.binding;

import android.view.View;

/**
 * Binding with no variables or observed fields. executeBindings() only clears the pending flags.
 */
public final class EmptyBinding extends ViewBindingBase {


    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets 0x1.
     */
    public long dirtyFlags;


    public EmptyBinding(Object component, View root, int sdkInt) {
        super(component, root, sdkInt);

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
            if(dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 before requestRebind keeps hasPendingBindings true until the scheduled
            // pass clears it.
            dirtyFlags = 0x01L;        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable is accepted and discarded, so setting one never schedules a rebind.
        return true;
    }
}
