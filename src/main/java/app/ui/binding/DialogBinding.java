/*
 * Binds a dialog layout whose views are passed on to FrameButtonBinding2, with no variables or
 * observed fields, so a binding pass only clears the dirty flag and changes no view.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class DialogBinding extends FrameButtonBinding2 {

    /**
     * Sparse array that maps view IDs to binding constants for the dialog layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets it to 1;
     * executeBindings sets it back to 0.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.subtitle_text, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.rating_image, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.dismiss_button, 5);
    }

    public DialogBinding(View view, Button acceptButton, FrameLayout dialogContainer,
                         TextView messageText, TextView titleText, Object viewModel){
        super(
                view,
                acceptButton,
                dialogContainer,
                messageText,
                titleText,
                viewModel
        );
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
            return this.dirtyFlags != 0;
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
    public final boolean onFieldChange(int i, Object obj, int i2){
        // Always false, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object setter){
        // Returns true for every variable id and keeps no value, so setting any variable leaves
        // both the views and dirtyFlags as they are.
        return true;
    }
}
