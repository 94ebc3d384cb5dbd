/*
 * Concrete binding over TwoTextBinding3 that binds no data: executeBindings only clears the dirty
 * flags, invalidateAll sets them and asks for a rebind, and no fields or variables are observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class TwoTextBinding4 extends TwoTextBinding3 {

    /**
     * Static table from view ids to binding slots 1 through 4, filled once when the class loads.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131363801, 1);
        viewIdToIndex.put(2131365150, 2);
        viewIdToIndex.put(2131363124, 3);
        viewIdToIndex.put(2131362044, 4);
    }

    public TwoTextBinding4(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, titleText, subtitleText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock is the whole pass, so hasPendingBindings turns false
            // afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int leftTag) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
		// Returns true for any variable id and stores nothing.
		return true;
    }

}
