package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View references for the detail variant, which adds a divider, a label button and a header image.
 */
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
     * All views must come from one inflated layout, with the root passed first.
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
        return this.rootView;
    }
}
