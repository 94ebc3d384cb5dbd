/*
 * Binds the point-saved push banner layout: inflate creates the tree and passes it to bind. bind
 * finds an image and three text views beneath the LinearLayout root in a fixed order and wraps
 * them, or throws NullPointerException naming the last id it tried.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

/**
 * View binding of the point-saved push banner (point_saved_push_dialog): image, title, body and the
 * button text that PointSavedPushDialogFragment fills from the push payload.
 */
public final class ItemRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView valueImage;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView statusText;

    private ItemRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView valueImage, @NonNull TextView valueText,
            @NonNull TextView labelText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.valueImage = valueImage;
        this.valueText = valueText;
        this.labelText = labelText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false in the inflate call, so the new root is returned; attaching then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.point_saved_push_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // Nested ifs take the place of a labeled block: each level updates id before its lookup,
        // and any null falls through to the throw below with that id.
        int id = R.id.value_image;
        ImageView valueImage = ViewBindings.findChildViewById(rootView, id);
        if (valueImage != null) {
            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText != null) {
                id = R.id.label_text;
                TextView labelText = ViewBindings.findChildViewById(rootView, id);
                // Example: with value_image and value_text present but label_text absent, this
                // test fails, id still holds label_text, and status_text is never looked up.
                if (labelText != null) {
                    id = R.id.status_text;
                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                    if (statusText != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new ItemRowBinding((LinearLayout) rootView, valueImage, valueText, labelText, statusText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
