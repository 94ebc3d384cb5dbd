/*
 * Settings screen binding with no variables and no observed data; its only state is a dirty flag.
 * invalidateAll sets bit 0x1 and requests a rebind. hasPendingBindings reports whether the flag is
 * nonzero. executeBindings clears it without updating any view.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SettingsBinding5 extends BaseBinding2  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps ten layout view ids to binding slots 1 through 10 for lookup by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.private_text, 1);
        sViewsWithIds.put(R.id.public_text, 2);
        sViewsWithIds.put(R.id.feed_switch, 3);
        sViewsWithIds.put(R.id.id_private_profile, 4);
        sViewsWithIds.put(R.id.private_guardian, 5);
        sViewsWithIds.put(R.id.private_guardian_label, 6);
        sViewsWithIds.put(R.id.id_caption, 7);
        sViewsWithIds.put(R.id.activity_switch, 8);
        sViewsWithIds.put(R.id.captions_section, 9);
        sViewsWithIds.put(R.id.header_text, 10);
    }


    public long mDirtyFlags;

    /**
     * The arguments are reordered for BaseBinding2: component first, then root, then sdkInt.
     */
    public SettingsBinding5(@NonNull View root, int sdkInt, @Nullable Object component
    ) {
        super(component, root, sdkInt);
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing, as this binding has no variable fields.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so change notifications never set a dirty bit.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
