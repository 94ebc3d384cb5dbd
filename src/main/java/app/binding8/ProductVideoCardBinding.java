package app.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

/**
 * Views of a product video card: title, subtitle, close button, video player, thumbnail, play icon
 * and duration.
 */
public final class ProductVideoCardBinding implements ViewBinding {
    @NonNull
    public final RoundedConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CoveredVideoPlayerView videoPlayer;
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final AppCompatImageView playIcon;
    @NonNull
    public final TextView durationText;

    /**
     * All eight views are required; the three text views are matched by position only.
     */
    public ProductVideoCardBinding(@NonNull RoundedConstraintLayout root, @NonNull TextView titleText, @NonNull AppCompatImageButton closeButton, @NonNull TextView subtitleText, @NonNull CoveredVideoPlayerView videoPlayer, @NonNull AppCompatImageView thumbnail, @NonNull AppCompatImageView playIcon, @NonNull TextView durationText) {
        this.root = root;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.videoPlayer = videoPlayer;
        this.thumbnail = thumbnail;
        this.playIcon = playIcon;
        this.durationText = durationText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
