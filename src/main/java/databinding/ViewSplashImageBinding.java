/*
 * Inflates the merge layout view_splash_image straight into a given parent and binds its image
 * view, which is why the parent is required and becomes the binding's root. inflate attaches the
 * layout first, then bind finds the image among the parent's children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

/**
 * View binding for view_splash_image, a merge layout holding the splash image; its root is the
 * parent it was inflated into.
 */
public final class ViewSplashImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView imageView;

    private ViewSplashImageBinding(@NonNull View rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSplashImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A merge layout has no root view of its own, so it must be inflated into parent and
        // attached here; its children become the parent's children.
        inflater.inflate(R.layout.view_splash_image, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewSplashImageBinding bind(@NonNull View rootView) {
        int id = R.id.imageView;
        // findChildViewById looks through the root's child views, so after inflation the image is
        // found under the parent.
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            // The message names the missing view by its full resource name, in package:id/name
            // form.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewSplashImageBinding(rootView, imageView);
    }
}
