package app.binding9;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class LayoutBindingImpl extends LayoutBindingBase  {

    /**
     * Zero means nothing pending; invalidateAll sets it to 1 and W clears it, always under the instance lock.
     */
    public long dirtyFlags;
    /**
     * Maps each view id to its index in the layout's view array; indices run from 1 to 7, one per
     * id.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.title_overlay_text, 1);
        viewIndexes.put(R.id.subtitle_overlay_text, 2);
        viewIndexes.put(R.id.overlay_content_container, 3);
        viewIndexes.put(R.id.browser_action_button, 4);
        viewIndexes.put(R.id.content_layout_overlay, 5);
        viewIndexes.put(R.id.web_fragment_content, 6);
        viewIndexes.put(R.id.main_overlay_view, 7);
    }

    public LayoutBindingImpl(View root, Button actionButton, FrameLayout container, TextView title, TextView subtitle, Object component) {
        super(root, actionButton, container, title, subtitle, component);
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
     * Marks the binding dirty under the lock, then calls requestRebind outside it so the lock is not held
     * during that call.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every field change, so no observed field ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) { return false; }

    /**
     * Returns true for any argument, including null.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }

}
