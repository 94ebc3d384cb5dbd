package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the view references for a result layout; getRoot returns the top-level ConstraintLayout.
 */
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
     * Only stores the given views, so the caller must supply non-null views from the same inflated
     * layout.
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
        return this.rootView;
    }
}
