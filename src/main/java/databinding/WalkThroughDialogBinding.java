/*
 * Inflates the walk-through dialog's layout and fetches each of its eight views by id once, in the
 * private constructor. inflate is the only way to obtain a binding, as there is no bind method.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

/**
 * The game walk-through dialog's layout (dialog_walk_through): the game's image, title, sample button and message,
 * the sub text with its bullet, "don't show again" and the confirm button.
 */
public final class WalkThroughDialogBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final ImageView pikaImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView sampleButton;
    @NonNull
    public final TextView messageTxt;
    @NonNull
    public final View bulletFirst;
    @NonNull
    public final TextView subText;
    @NonNull
    public final View showAgainImage;
    @NonNull
    public final View confirmButton;

    private WalkThroughDialogBinding(@NonNull View root) {
        this.root = root;
        // findViewById searches the root and its descendants and returns the first match, so each
        // of these ids should appear once in the layout.
        pikaImage = root.findViewById(R.id.walk_through_image);
        title = root.findViewById(R.id.walk_through_title);
        sampleButton = root.findViewById(R.id.walk_through_sample_button);
        messageTxt = root.findViewById(R.id.walk_through_message);
        bulletFirst = root.findViewById(R.id.walk_through_bullet_first);
        subText = root.findViewById(R.id.walk_through_sub_text);
        showAgainImage = root.findViewById(R.id.walk_through_show_again);
        confirmButton = root.findViewById(R.id.walk_through_confirm);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WalkThroughDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params; when
        // attachToParent is true the root is added afterward, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_walk_through, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WalkThroughDialogBinding(root);
    }
}
