package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import show.grip.presentation.shared.widget.ZigzagSlideUpAnimationView;

/**
 * Static binding: the views come only from sViewsWithIds and have no expressions, so every pass
 * does nothing but clear the flags.
 */
public final class ZigzagAnimationBinding2 extends ZigzagAnimationBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, not all ones; the first c0() call sets it to 1.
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
        // The constructor never calls c0(), so nothing here marks the binding dirty at creation.
        super(obj, root, icon, content);
    }

    @Override
    public final void W() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean a0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void c0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        h0();
    }

    @Override
    public final boolean f0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean o0(Object variable) {
        // Accepts any variable and ignores it, since no view depends on one.
        return true;
    }
}
