/*
 * View binding for the result_view layout, which has a ConstraintLayout root and six child views.
 * inflate creates the layout and then calls bind. bind finds each child by id and returns a holder
 * only when all six are present, so every field is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import show.grip.R;

public final class ResultViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final AppCompatImageButton shareButton;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Stores the references as given without checking them; bind does the checking.
     */
    public ResultViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton backButton,
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull AppCompatImageButton shareButton,
            @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatImageView imageView,
            @NonNull MaterialButton actionButton
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the cast ConstraintLayout root that was passed in at construction.
        return this.rootView;
    }

    @NonNull
    public static ResultViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root, which is what
        // bind expects. Attaching to the parent is done manually afterwards.
        View root = inflater.inflate(R.layout.result_view, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. After the first null result it still identifies
        // that view for the error message below.
        int id = R.id.back_button;
        AppCompatImageButton backButton = rootView.findViewById(id);
        if (backButton != null) {
            id = R.id.progress_bar;
            ContentLoadingProgressBar progressBar = rootView.findViewById(id);
            if (progressBar != null) {
                id = R.id.share_button;
                AppCompatImageButton shareButton = rootView.findViewById(id);
                if (shareButton != null) {
                    id = R.id.close_button;
                    AppCompatImageButton closeButton = rootView.findViewById(id);
                    if (closeButton != null) {
                        id = R.id.image_view;
                        AppCompatImageView imageView = rootView.findViewById(id);
                        if (imageView != null) {
                            id = R.id.action_button;
                            MaterialButton actionButton = rootView.findViewById(id);
                            if (actionButton != null) {
                                // Succeeds only if the root view really is a ConstraintLayout.
                                // Otherwise it throws ClassCastException.
                                return new ResultViewBinding((ConstraintLayout) rootView, backButton, progressBar,
                                        shareButton, closeButton, imageView, actionButton);
                            }
                        }
                    }
                }
            }
        }
        // Example: with no image_view in the layout, the loop stops there and the message names
        // R.id.image_view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
