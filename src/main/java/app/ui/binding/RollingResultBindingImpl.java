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
public final class RollingResultBindingImpl extends RollingBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Values are slots in the bindings array; each id must map to a unique slot.
        VIEW_IDS.put(R.id.background, 1);
        VIEW_IDS.put(R.id.header, 2);
        VIEW_IDS.put(R.id.start, 3);
        VIEW_IDS.put(R.id.text_roller, 4);
        VIEW_IDS.put(R.id.end, 5);
        VIEW_IDS.put(R.id.container_icons, 6);
        VIEW_IDS.put(R.id.icon_0, 7);
        VIEW_IDS.put(R.id.icon_1, 8);
        VIEW_IDS.put(R.id.icon_2, 9);
        VIEW_IDS.put(R.id.icon_3, 10);
        VIEW_IDS.put(R.id.icon_4, 11);
        VIEW_IDS.put(R.id.icon_5, 12);
        VIEW_IDS.put(R.id.icon_6, 13);
        VIEW_IDS.put(R.id.icon_7, 14);
        VIEW_IDS.put(R.id.header_text, 15);
        VIEW_IDS.put(R.id.timer_text, 16);
        VIEW_IDS.put(R.id.mark, 17);
        VIEW_IDS.put(R.id.bottom, 18);
        VIEW_IDS.put(R.id.gob_image, 19);
    }

    public long dirtyFlags;

    /**
     * The superclass receives the views already resolved, so slot order in VIEW_IDS is not
     * enforced here.
     */
    public RollingResultBindingImpl(Object bindingComponent, View root, View end, ImageView icon0, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9, ConstraintLayout container, TextView headerText, RollingTextView textRoller, ConstraintLayout bottom, TextView mark, ConstraintLayout gobImage) {
        super(bindingComponent, root, end, icon0, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, container, headerText, textRoller, bottom, mark, gobImage);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable without storing it, so setting a variable never triggers a
        // rebind.
        return true;
    }
}
