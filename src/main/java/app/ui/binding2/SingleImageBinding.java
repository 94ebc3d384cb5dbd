/*
 * Inflates one layout given by a numeric resource id, finds a single AppCompatImageView child in
 * it, and wraps both; a missing child throws NullPointerException naming the missing id's
 * resource.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SingleImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView image;

    public SingleImageBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final AppCompatImageView image
    ) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SingleImageBinding inflate(
        @NonNull final LayoutInflater inflater,
        final ViewGroup container
    ) {
        boolean attachToRoot = false;
        // attachToRoot is always false, so container only lends layout parameters and the caller
        // must add the returned root itself.
        final View view = inflater.inflate(2131559270, container, attachToRoot);
        final int id = 2131364893;
        // findChildViewById searches only the inflated view's children; a view of another type
        // under that id throws ClassCastException at the cast.
        final AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            return new SingleImageBinding((ConstraintLayout) view, image);
        } else {
            String idName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                + idName);
        }
    }
}
