/*
 * Inflates the invite draw walk-through dialog layout and, in one step, wraps its root with the
 * message text, the close view and the confirm text found by findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

/**
 * The invite draw walk-through dialog's layout (dialog_invite_draw_walk_through): its message, close and confirm
 * buttons.
 */
public final class InviteDrawWalkThroughBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final View closeButton;
    @NonNull
    public final TextView confirmButton;

    private InviteDrawWalkThroughBinding(@NonNull View root, @NonNull TextView tvMessage, @NonNull View closeButton,
            @NonNull TextView confirmButton) {
        this.root = root;
        this.tvMessage = tvMessage;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static InviteDrawWalkThroughBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_invite_draw_walk_through, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups are passed straight to the constructor without a check; closeButton is typed
        // View, so any widget type at invite_draw_close fits.
        return new InviteDrawWalkThroughBinding(root, root.findViewById(R.id.invite_draw_message),
                root.findViewById(R.id.invite_draw_close), root.findViewById(R.id.invite_draw_confirm));
    }
}
