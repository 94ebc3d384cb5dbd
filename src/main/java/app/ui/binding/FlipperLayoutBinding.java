/*
 * Holds a FrameLayout root, an image view and a ViewFlipper for plain view binding, with no data
 * variables or rebind logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FlipperLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ViewFlipper flipper;

    public FlipperLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView otherImageView, @NonNull ImageView imageView, @NonNull ViewFlipper flipper) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.flipper = flipper;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the FrameLayout passed at construction, the view to attach to a parent or set as
        // content.
        return this.rootView;
    }
}
