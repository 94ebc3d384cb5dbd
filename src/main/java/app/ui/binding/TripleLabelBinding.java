/*
 * Binding for three text labels with no variables and no observed fields; the labels are located
 * through the id table, and binding only clears the single dirty bit that invalidateAll sets.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class TripleLabelBinding extends ThreeTextBinding {
    /**
     * Maps each label id to slots 1 to 3, with the root at slot 0.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray indexes = new SparseIntArray();
        viewIndexes = indexes;
        indexes.put(R.id.primaryLabel, 1);
        viewIndexes.put(R.id.secondaryLabel, 2);
        viewIndexes.put(R.id.trinaryLabel, 3);
    }

    public TripleLabelBinding(Object bindingComponent, View view, TextView primaryLabel, TextView secondaryLabel, TextView trinaryLabel) {
        super(bindingComponent, view, primaryLabel, secondaryLabel, trinaryLabel);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Accepts any id and keeps nothing, since no variable is read.
        return true;
    }
}
