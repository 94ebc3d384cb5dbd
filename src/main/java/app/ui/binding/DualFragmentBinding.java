/*
 * Binding for a layout with two fragment containers and no binding expressions. executeBindings
 * only clears the flag that invalidateAll sets, so hasPendingBindings is true between an
 * invalidation and the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class DualFragmentBinding extends FragmentContainerBinding {

    /**
     * Maps two view ids to slots 1 and 2 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, ignores the value and reports it as handled.
        return true;
    }

    static {
        sViewsWithIds.put(2131364002, 1);
        sViewsWithIds.put(2131363465, 2);
    }

    public DualFragmentBinding(Object obj, View view, FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2) {
        super(obj, view, fragmentContainerView, fragmentContainerView2);
    }
}
