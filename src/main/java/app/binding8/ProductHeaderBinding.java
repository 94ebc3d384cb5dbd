/*
 * Wraps a layout with a ConstraintLayout root and one ImageView under the id image. inflate
 * creates the tree and passes it to bind, which checks that child and builds the binding.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class ProductHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;

    public ProductHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding by hand means bind sees the new root; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.following_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductHeaderBinding bind(@NonNull View rootView) {
        ImageView image = rootView.findViewById(R.id.image);
        if (image == null) {
        	throw new NullPointerException("Missing required view in following_banner_item");
        }
        // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
        return new ProductHeaderBinding((ConstraintLayout) rootView, image);
    }

}
