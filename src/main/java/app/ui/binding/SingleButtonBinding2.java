/*
 * A concrete binding over SingleButtonBinding with no variables or expressions. It keeps a single
 * dirty bit, so invalidateAll, hasPendingBindings and executeBindings follow the library's rebind
 * cycle without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

public final class SingleButtonBinding2 extends SingleButtonBinding {

    /**
     * Maps four view ids to binding indices 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets 0x1; executeBindings
     * clears it again.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365147, 1);
        sViewsWithIds.put(2131363114, 2);
        sViewsWithIds.put(2131363115, 3);
        sViewsWithIds.put(2131362975, 4);
    }

    public SingleButtonBinding2(
            final Object _bindingComponent, final View _root,
            final Button actionButton) {
        super(_bindingComponent, _root, actionButton);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        // Any variable is accepted and ignored.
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
