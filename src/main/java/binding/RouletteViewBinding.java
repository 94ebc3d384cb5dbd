/*
 * Finds and holds the arrow image and wheel of the roulette layout. bind reads them from an
 * existing root, and inflate creates the layout first and then calls bind. Both paths end in bind,
 * which needs both views to be present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import show.grip.R;
import show.grip.presentation.shared.widget.WheelView;

/**
 * Holds the views of roulette_view, the layout of RouletteView: the wheel and the arrow image above
 * it.
 */
public final class RouletteViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final WheelView wheelView;

    public RouletteViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull WheelView wheelView) {
        this.root = root;
        this.imageView = imageView;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RouletteViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false, so the returned view is the layout's own root
        // rather than the parent. It is added by hand below when attachToParent is true.
        View root = inflater.inflate(R.layout.roulette_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RouletteViewBinding bind(@NonNull View rootView) {
        ImageView imageView = rootView.findViewById(R.id.roulette_arrow_image);
        WheelView wheelView = rootView.findViewById(R.id.roulette_wheel_view);
        // Fails fast if either id is absent. When both are missing, the arrow's id is the one
        // named.
        if (imageView == null || wheelView == null) {
            throw new NullPointerException("Missing required view in roulette_view: "
                    + rootView.getResources().getResourceName(imageView == null ? R.id.roulette_arrow_image : R.id.roulette_wheel_view));
        }
        // The root is cast to ConstraintLayout, so bind expects the layout's own root view, not a
        // parent.
        return new RouletteViewBinding((ConstraintLayout) rootView, imageView, wheelView);
    }
}
