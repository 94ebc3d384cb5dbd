/*
 * Holds twenty-two views of one screen as public final fields: a ConstraintLayout root plus
 * layouts, images, texts, an animation view, a covered video player and a number text view. The
 * constructor only stores each argument in its field, so whoever builds the binding must find
 * every view first, and getRoot returns the root for attaching or display. No inflate or bind
 * method is present, so this type does no id lookup or null check of its own.
 */
package app.binding8;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.FixedLottieAnimationView;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

public final class ProductDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ConstraintLayout priceLayout;
    @NonNull
    public final FixedLottieAnimationView animation;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final CoveredVideoPlayerView videoPlayer;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView bottomText;
    /**
     * counter is a NumberTextView from the common library, unlike the other text fields, which are
     * plain TextView or AppCompatTextView.
     */
    @NonNull
    public final NumberTextView counter;

    /**
     * Argument order is the field order. Several parameters share a type, such as the five
     * ConstraintLayouts and the many TextViews and ImageViews, so swapping two of them still
     * compiles but wires the wrong view to a field.
     */
    public ProductDetailBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout headerLayout, @NonNull ImageView icon, @NonNull AppCompatTextView nameText, @NonNull ImageView badgeImage, @NonNull ConstraintLayout priceLayout, @NonNull FixedLottieAnimationView animation, @NonNull TextView priceText, @NonNull ImageView closeIcon, @NonNull ImageView shareIcon, @NonNull CoveredVideoPlayerView videoPlayer, @NonNull TextView descriptionText, @NonNull ImageView thumbnail, @NonNull ConstraintLayout footerLayout, @NonNull TextView footerText, @NonNull ImageView arrowIcon, @NonNull TextView ratingText, @NonNull ConstraintLayout infoLayout, @NonNull TextView infoText, @NonNull ConstraintLayout bottomLayout, @NonNull TextView bottomText, @NonNull NumberTextView counter) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.icon = icon;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.priceLayout = priceLayout;
        this.animation = animation;
        this.priceText = priceText;
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.videoPlayer = videoPlayer;
        this.descriptionText = descriptionText;
        this.thumbnail = thumbnail;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.arrowIcon = arrowIcon;
        this.ratingText = ratingText;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        this.counter = counter;
    }

    /**
     * Returns the same ConstraintLayout that was passed as root, never a child view.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
