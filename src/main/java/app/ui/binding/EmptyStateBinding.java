/*
 * A binding with no variables and no expressions. It only tracks one dirty value, so the framework
 * sees a pending rebind after invalidateAll and none after executeBindings.
 */
package app.ui.binding;

import android.view.View;

public final class EmptyStateBinding extends SimpleBinding {

    public EmptyStateBinding(Object bindObj, View root, View empty) {
        super(bindObj, root, empty);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so executing only clears the pending state.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 1 marks the whole binding dirty; requestRebind then schedules executeBindings,
            // which resets it to zero.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int flag) {
        // No observed fields exist, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is reported as accepted while nothing is stored, so setVariable calls
        // on this binding never fail and never rebind.
        return true;
    }

}
