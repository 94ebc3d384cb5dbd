/*
 * Holds the four views of a splash layout as a plain ViewBinding, with no data binding or
 * observers. The views are a ConstraintLayout root, a progress bar, a SplashImageView and a
 * LoadingOverlay, all passed in ready-made and stored unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import overlay.LoadingOverlay;

import co.dalleno.splash.ui.view.custom.SplashImageView;

public final class SplashScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final SplashImageView logoView;
    @NonNull
    public final LoadingOverlay loadingView;

    public SplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ContentLoadingProgressBar progressBar,
                               @NonNull SplashImageView logoView, @NonNull LoadingOverlay loadingView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.logoView = logoView;
        this.loadingView = loadingView;
    }

    /**
     * Returns the ConstraintLayout root, which is the view to attach when showing this layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
