/*
 * Inflates the streaming warning layout as a plain view binding. It looks up the title text and
 * icon image by id and throws a NullPointerException naming the first id it cannot find. Otherwise
 * it wraps the root, which must be a RoundedConstraintLayout, together with both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

public final class ItemViewHolderBinding implements androidx.viewbinding.ViewBinding {

    public final @NonNull co.dalleno.common.ui.widget.RoundedConstraintLayout root;

    public final @NonNull android.widget.TextView textTitle;

    public final @NonNull android.widget.ImageView imageIcon;

    public ItemViewHolderBinding(@NonNull co.dalleno.common.ui.widget.RoundedConstraintLayout root, @NonNull android.widget.TextView textTitle, @NonNull android.widget.ImageView imageIcon) {
        this.root = root;
        this.textTitle = textTitle;
        this.imageIcon = imageIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; attaching is done by hand
        // just below.
        View root = inflater.inflate(R.layout.streaming_warning_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id being looked up, so when text_title is found but image_icon is
        // not, the exception names image_icon.
        int id = R.id.text_title;
        android.widget.TextView textTitle = ViewBindings.findChildViewById(root, id);
        if (textTitle != null) {
            id = R.id.image_icon;
            android.widget.ImageView imageIcon = ViewBindings.findChildViewById(root, id);
            if (imageIcon != null) {
                return new ItemViewHolderBinding((co.dalleno.common.ui.widget.RoundedConstraintLayout) root, textTitle, imageIcon);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
