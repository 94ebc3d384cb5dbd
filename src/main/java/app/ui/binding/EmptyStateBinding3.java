/*
 * A data binding with no variables or expressions: it keeps only a dirty flag so the library's
 * rebind cycle works, and executeBindings has nothing to push to views.
 */
package app.ui.binding;

import android.view.View;

public final class EmptyStateBinding3 extends LayoutBinding {

    public long mDirtyFlags;

    public EmptyStateBinding3(final View root, final int localFieldCount,
                              final Object bindingComponent) {
        // The arguments are reordered here to match the superclass order of component, root,
        // count.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        // Accepts any variable, drops it and reports success.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
}
