/*
 * Inflates dialog_marketing_push and keeps references to its image, its accept view and its root
 * ConstraintLayout, which getRoot returns.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class ImageTextItemBinding implements ViewBinding {
    
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ConstraintLayout root;
    
    /**
     * Unlike the other bindings here, root is the last argument, so callers passing arguments by
     * position must put the image view first.
     */
    public ImageTextItemBinding(@NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleView, @NonNull ConstraintLayout root) {
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    /** The marketing push bottom dialog's layout (dialog_marketing_push): its love letter art and accept button. */
    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so layout params come from parent; addView
        // then runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_marketing_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById also matches the root itself, unlike the findChildViewById used elsewhere.
        // The accept view is stored as titleView.
        return new ImageTextItemBinding(root.findViewById(R.id.marketing_push_image), root.findViewById(R.id.marketing_push_accept),
                (ConstraintLayout) root);
    }
}
