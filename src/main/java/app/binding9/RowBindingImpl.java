/*
 * Implements a row binding that has no variables or expressions, so a rebind changes no view.
 * invalidateAll raises the dirty flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the instance lock.
 */
package app.binding9;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class RowBindingImpl extends RowBindingBase {

    /**
     * Zero when nothing is pending, one after invalidateAll until executeBindings runs.
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.icon_layout, 1);
        viewIndexes.put(R.id.title_text, 2);
        viewIndexes.put(R.id.thumbnail_layout, 3);
        viewIndexes.put(R.id.icon_view, 4);
        viewIndexes.put(R.id.text_container_view, 5);
    }

    public RowBindingImpl(Object obj, View root, TextView titleView, ImageView iconView, LinearLayoutCompat rowContainer, TextView primaryText, TextView secondaryText) {
        super(obj, root, titleView, iconView, rowContainer, primaryText, secondaryText);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets the dirty flag to 1 under the lock, then calls requestRebind once the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observed fields exist, so a field change never marks the binding dirty.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Returns true for any variable id and value without storing or applying it.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }

}
