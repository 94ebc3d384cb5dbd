/*
 * Binds the frame_controls layout without any variable: the constructor finds the close button and
 * the title by id, and the single dirty flag only records whether a rebind is still due.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * The limited-quantity guide's binding (layout frame_controls): no variables, only its views.
 */
public final class FrameControlsBindingImpl extends FrameControlsBinding {
    private long mDirtyFlags;

    public FrameControlsBindingImpl(Object bindingComponent, View root) {
        // The root itself is cast to FrameLayout, so a root of any other type throws
        // ClassCastException here.
        super(bindingComponent, root, (FrameLayout) root, root.findViewById(show.grip.R.id.frame_controls_close),
                root.findViewById(show.grip.R.id.frame_controls_title));
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and value, stores nothing and reports success.
        return true;
    }
}
