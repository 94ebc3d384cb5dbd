/*
 * Concrete binding over a layout with a header, a rolling text view, several icons and bottom
 * views, which hands every view to CardLayoutBinding and binds nothing. Its only state is a
 * dirty-flag word: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yy.mobile.rollingtextview.RollingTextView;

/**
 * Has no variables and no expressions: W only clears flags and onFieldChange never reports a change.
 */
public final class RollingResultBindingImpl extends CardLayoutBinding {

    /**
     * Maps each layout view id to the slot it fills in the array mapBindings builds, slots 1 to 19
     * with one per id; no id here takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.start, 3);
        sViewsWithIds.put(R.id.text_roller, 4);
        sViewsWithIds.put(R.id.end, 5);
        sViewsWithIds.put(R.id.container_icons, 6);
        sViewsWithIds.put(R.id.icon_0, 7);
        sViewsWithIds.put(R.id.icon_1, 8);
        sViewsWithIds.put(R.id.icon_2, 9);
        sViewsWithIds.put(R.id.icon_3, 10);
        sViewsWithIds.put(R.id.icon_4, 11);
        sViewsWithIds.put(R.id.icon_5, 12);
        sViewsWithIds.put(R.id.icon_6, 13);
        sViewsWithIds.put(R.id.icon_7, 14);
        sViewsWithIds.put(R.id.header_text, 15);
        sViewsWithIds.put(R.id.timer_text, 16);
        sViewsWithIds.put(R.id.mark, 17);
        sViewsWithIds.put(R.id.bottom, 18);
        sViewsWithIds.put(R.id.gob_image, 19);
    }

    /**
     * Starts at 0 because the constructor does not call invalidateAll, so hasPendingBindings
     * reports false until invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags;

    /**
     * The superclass receives the views already resolved, so slot order in sViewsWithIds is not
     * enforced here.
     */
    public RollingResultBindingImpl(Object bindingComponent, View root, View end, ImageView icon0, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9, ConstraintLayout container, TextView headerText, RollingTextView textRoller, ConstraintLayout bottom, TextView mark, ConstraintLayout gobImage) {
        super(bindingComponent, root, end, icon0, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, container, headerText, textRoller, bottom, mark, gobImage);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the word is the whole rebind, and hasPendingBindings
            // turns false right after.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        // Schedules executeBindings, which only clears the flag set just above.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as handled while storing none of them.
        return true;
    }
}
