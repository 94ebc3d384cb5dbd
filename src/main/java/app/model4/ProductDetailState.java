package app.model4;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

import app.dispatch7.TokenSubscriber;

import live.viewmodel2.ViewModelCallback;

import media.ImageSource;

import pricing.PriceBinder;

/**
 * Product detail; the three VideoPlayerModel2 getters have no non-null marker and may return null.
 */
public interface ProductDetailState {

    @NotNull
    Drawable getIcon();

    @NotNull
    String getName();

    String getSubtitle();

    boolean isSelected();

    String getLabel();

    @NotNull
    ImageSource getImageSource();

    @NotNull
    PriceBinder getPriceBinder();

    @NotNull
    metrics.Metrics getMetrics();

    @NotNull
    ViewModelCallback getPolicy();

    @NotNull
    TokenSubscriber getHeader();

    /**
     * Any of these three may be null.
     */
    VideoPlayerModel2 getPrimaryModel();

    VideoPlayerModel2 getSecondaryModel();

    VideoPlayerModel2 getTertiaryModel();
}
