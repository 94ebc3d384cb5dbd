/*
 * Data binding with no expressions for a layout holding an icon and a zigzag slide-up animation
 * view. Its dirty flag only records that a rebind was requested: invalidateAll sets it to 1, and
 * executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import show.grip.presentation.shared.widget.ZigzagSlideUpAnimationView;

public final class ZigzagAnimationBinding2 extends ZigzagAnimationBinding {

    /**
     * Holds three resource ids mapped to slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, not all ones; the first invalidateAll() call sets it to 1.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131365389, 1);
        sViewsWithIds.put(2131365390, 2);
        sViewsWithIds.put(2131363743, 3);
    }

    public ZigzagAnimationBinding2(Object obj, View root, ImageView icon, ZigzagSlideUpAnimationView content) {
        // The constructor never calls invalidateAll(), so nothing here marks the binding dirty at creation.
        super(obj, root, icon, content);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated; clearing the flag is all a pass does, so hasPendingBindings
            // returns false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable is ignored but reported as accepted.
        return true;
    }
}
