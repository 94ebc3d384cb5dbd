/*
 * View binding for the result_detail layout, which has a ConstraintLayout root and eight child
 * views. Call inflate to create the layout, or bind to wrap a view that is already inflated. Both
 * routes finish in bind, which looks up every child by id before it builds the immutable holder. A
 * missing child makes bind throw rather than return a partly filled binding, so every field of an
 * instance is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import show.grip.R;

public final class ResultDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final AppCompatImageButton shareButton;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatButton labelButton;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView headerImageView;

    /**
     * Only stores the references it is given; bind is the path that checks they exist.
     */
    public ResultDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull AppCompatImageView imageView,
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull AppCompatImageButton shareButton,
            @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatButton labelButton,
            @NonNull MaterialButton actionButton,
            @NonNull AppCompatImageView headerImageView
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.labelButton = labelButton;
        this.actionButton = actionButton;
        this.headerImageView = headerImageView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the same ConstraintLayout that bind cast, so it is the inflated layout's top
        // view.
        return this.rootView;
    }

    @NonNull
    public static ResultDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs. Attaching happens separately below.
        View root = inflater.inflate(R.layout.result_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultDetailBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the view being looked up, so if a lookup fails it
        // still names that view. The lookups run in a fixed order and stop at the first one that
        // returns null.
        int id = R.id.divider;
        View divider = rootView.findViewById(id);
        if (divider != null) {
            id = R.id.image_view;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.progress_bar;
                ContentLoadingProgressBar progressBar = rootView.findViewById(id);
                if (progressBar != null) {
                    id = R.id.share_button;
                    AppCompatImageButton shareButton = rootView.findViewById(id);
                    if (shareButton != null) {
                        id = R.id.close_button;
                        AppCompatImageButton closeButton = rootView.findViewById(id);
                        if (closeButton != null) {
                            id = R.id.label_button;
                            AppCompatButton labelButton = rootView.findViewById(id);
                            if (labelButton != null) {
                                id = R.id.action_button;
                                MaterialButton actionButton = rootView.findViewById(id);
                                if (actionButton != null) {
                                    id = R.id.header_image_view;
                                    AppCompatImageView headerImageView = rootView.findViewById(id);
                                    if (headerImageView != null) {
                                        // The cast requires the root of result_detail to be a
                                        // ConstraintLayout. Any other root type fails here with
                                        // ClassCastException.
                                        return new ResultDetailBinding((ConstraintLayout) rootView, divider, imageView,
                                                progressBar, shareButton, closeButton, labelButton, actionButton,
                                                headerImageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. Example: if share_button is absent, id equals
        // R.id.share_button and the message names that resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
