/*
 * View binding for the group-purchase progress bar, holding a ConstraintLayout root, a
 * FixedProgressBar and an ImageView. inflate builds the layout and passes it to bind. bind finds
 * each child by id and throws if one is missing, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import show.grip.R;
import show.grip.presentation.shared.widget.FixedProgressBar;

public final class ProgressBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FixedProgressBar progressBar; @NonNull
    public final ImageView imageView;

    public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull FixedProgressBar progressBar,
                           @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public final @NonNull View getRoot() {
        return rootView;
    }

    // GroupPurchaseProgressBar inflates its layout (view_group_purchase_progress_bar) through
    // this binding.
    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflates detached and adds it explicitly, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_group_purchase_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the error below names the first child that
        // was missing.
        int id = R.id.progress_bar;
        FixedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                // rootView must itself be a ConstraintLayout, because it is cast before being
                // stored.
                return new ProgressBinding((ConstraintLayout) rootView, progressBar, imageView);
            }
        }
        // Example: with progress_bar found but image_view missing, id was reassigned to
        // image_view, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
