package app.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.FixedLottieAnimationView;
import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

/**
 * Views of the full product layout with header, content, footer and info sections, images, video
 * player and counter.
 */
public final class ProductFullBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final GlideImageView image;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final FixedLottieAnimationView animation;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatImageView badgeIcon;
    @NonNull
    public final CoveredVideoPlayerView videoPlayer;
    @NonNull
    public final GlideImageView thumbnail;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final GlideImageView banner;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView reviewText;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final NumberTextView counter;

    /**
     * Twenty-one required views; the seven text views and four constraint layouts are matched by
     * position alone.
     */
    public ProductFullBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView icon, @NonNull GlideImageView image, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText, @NonNull FixedLottieAnimationView animation, @NonNull TextView subtitleText, @NonNull AppCompatImageView badgeIcon, @NonNull CoveredVideoPlayerView videoPlayer, @NonNull GlideImageView thumbnail, @NonNull ConstraintLayout footerLayout, @NonNull TextView footerText, @NonNull TextView bottomText, @NonNull GlideImageView banner, @NonNull TextView priceText, @NonNull TextView ratingText, @NonNull TextView reviewText, @NonNull ConstraintLayout infoLayout, @NonNull TextView infoText, @NonNull NumberTextView counter) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.icon = icon;
        this.image = image;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.animation = animation;
        this.subtitleText = subtitleText;
        this.badgeIcon = badgeIcon;
        this.videoPlayer = videoPlayer;
        this.thumbnail = thumbnail;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.bottomText = bottomText;
        this.banner = banner;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.counter = counter;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
