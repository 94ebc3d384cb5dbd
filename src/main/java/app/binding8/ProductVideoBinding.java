package app.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.binding7.FrameLayoutBinding;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import co.dalleno.common.ui.widget.player.VideoPlayerView;

/**
 * Holds the views of a product video layout, plus nested bindings for the overlay, price and
 * controls.
 */
public final class ProductVideoBinding implements ViewBinding {
    @NonNull
    public final RoundedConstraintLayout root;
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TwoButtonBinding overlayBinding;
    @NonNull
    public final RoundedCardBinding priceBinding;
    @NonNull
    public final FrameLayoutBinding controlsBinding;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final VideoPlayerView videoPlayer;

    /**
     * Every view is required; the nested bindings are whole sub-layouts, not single views.
     */
    public ProductVideoBinding(@NonNull RoundedConstraintLayout root, @NonNull AppCompatImageView thumbnail, @NonNull TextView titleText, @NonNull TwoButtonBinding overlayBinding, @NonNull RoundedCardBinding priceBinding, @NonNull FrameLayoutBinding controlsBinding, @NonNull AppCompatImageView playButton, @NonNull VideoPlayerView videoPlayer) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.overlayBinding = overlayBinding;
        this.priceBinding = priceBinding;
        this.controlsBinding = controlsBinding;
        this.playButton = playButton;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
