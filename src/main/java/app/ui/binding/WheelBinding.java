/*
 * Binding for a layout with an image view and a WheelView that binds no data: setVariable ignores
 * its input, and executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import show.grip.presentation.shared.widget.WheelView;

public final class WheelBinding extends WheelPickerBinding {
    /**
     * Maps the text and wheel ids to slots 1 and 2.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Starts at zero; only invalidateAll raises it, to 1, and executeBindings clears it.
     */
    public long dirtyFlags;

    static {
        idIndexMap.put(R.id.text, 1);
        idIndexMap.put(R.id.wheel, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, so callers see every variable as
        // accepted.
        return true;
    }

    public WheelBinding(Object componentBinding, View root, ImageView text, WheelView wheel) {
        super(componentBinding, root, text, wheel);
    }
}
