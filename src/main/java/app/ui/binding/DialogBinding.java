package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The binding methods here only manage dirtyFlags. No view is updated from data.
 */
public final class DialogBinding extends FrameButtonBinding2 {

    /**
     * Sparse array that maps view IDs to binding constants for the dialog layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The values 1 to 5 are the binding slots of the dialog's views.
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
    public final void W() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean a0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void c0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        h0();
    }

    @Override
    public final boolean f0(int i, int i2, Object obj){
        return false;
    }

    @Override
    public final boolean o0(Object setter){
        return true;
    }
}
