/*
 * Inflates a layout or adopts an existing tree, then looks up twenty child views by id and stores
 * them with the ConstraintLayout root in one binding. inflate always passes its result to bind, so
 * both paths share one set of checks. bind tests each lookup as soon as it is made and throws a
 * NullPointerException that names the layout and the missing id, so the first absent view aborts
 * the bind and later ids are never searched. Every field is final and set once in the constructor.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.FixedLottieAnimationView;
import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;
import show.grip.R;

public final class ProductFullBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatImageView icon;
    /**
     * image, thumbnail and banner are GlideImageView, while icon and badgeIcon are
     * AppCompatImageView, so the image fields do not share one type.
     */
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
     * Parameter order matches field order, with many TextView, ConstraintLayout and GlideImageView
     * slots in a row. Reordering arguments still compiles but puts views in the wrong fields, so
     * keep this list and the call at the end of bind in step.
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
        // Returns the root that bind cast; child views are reached through the fields.
        return this.root;
    }

    @NonNull
    public static ProductFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached and added by hand only when requested, so bind always
        // receives the inflated root and not the parent; a null parent with attachToParent true
        // throws NullPointerException on addView.
        View root = inflater.inflate(R.layout.following_grid_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductFullBinding bind(@NonNull View rootView) {
        // Lookups run in field order, starting with the header layout. A tree missing several ids
        // therefore reports only the earliest one in this sequence.
        ConstraintLayout headerLayout = rootView.findViewById(R.id.header_layout);
        if (headerLayout == null) throw new NullPointerException("Missing required view in following_grid_content: header_layout");
        AppCompatImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) throw new NullPointerException("Missing required view in following_grid_content: icon");
        // The declared local type fixes the cast: if the view under this id is not a
        // GlideImageView, the assignment throws ClassCastException rather than the
        // NullPointerException below.
        GlideImageView image = rootView.findViewById(R.id.image);
        if (image == null) throw new NullPointerException("Missing required view in following_grid_content: image");
        ConstraintLayout contentLayout = rootView.findViewById(R.id.content_layout);
        if (contentLayout == null) throw new NullPointerException("Missing required view in following_grid_content: content_layout");
        AppCompatTextView titleText = rootView.findViewById(R.id.title_text);
        if (titleText == null) throw new NullPointerException("Missing required view in following_grid_content: title_text");
        FixedLottieAnimationView animation = rootView.findViewById(R.id.animation);
        if (animation == null) throw new NullPointerException("Missing required view in following_grid_content: animation");
        TextView subtitleText = rootView.findViewById(R.id.subtitle_text);
        if (subtitleText == null) throw new NullPointerException("Missing required view in following_grid_content: subtitle_text");
        AppCompatImageView badgeIcon = rootView.findViewById(R.id.badge_icon);
        if (badgeIcon == null) throw new NullPointerException("Missing required view in following_grid_content: badge_icon");
        // The binding only stores this CoveredVideoPlayerView reference; nothing here starts or
        // configures playback.
        CoveredVideoPlayerView videoPlayer = rootView.findViewById(R.id.video_player);
        if (videoPlayer == null) throw new NullPointerException("Missing required view in following_grid_content: video_player");
        GlideImageView thumbnail = rootView.findViewById(R.id.thumbnail);
        if (thumbnail == null) throw new NullPointerException("Missing required view in following_grid_content: thumbnail");
        ConstraintLayout footerLayout = rootView.findViewById(R.id.footer_layout);
        if (footerLayout == null) throw new NullPointerException("Missing required view in following_grid_content: footer_layout");
        TextView footerText = rootView.findViewById(R.id.footer_text);
        if (footerText == null) throw new NullPointerException("Missing required view in following_grid_content: footer_text");
        TextView bottomText = rootView.findViewById(R.id.bottom_text);
        if (bottomText == null) throw new NullPointerException("Missing required view in following_grid_content: bottom_text");
        // banner is the third GlideImageView read; like image and thumbnail, it must be that type
        // or a subclass.
        GlideImageView banner = rootView.findViewById(R.id.banner);
        if (banner == null) throw new NullPointerException("Missing required view in following_grid_content: banner");
        TextView priceText = rootView.findViewById(R.id.price_text);
        if (priceText == null) throw new NullPointerException("Missing required view in following_grid_content: price_text");
        TextView ratingText = rootView.findViewById(R.id.rating_text);
        if (ratingText == null) throw new NullPointerException("Missing required view in following_grid_content: rating_text");
        TextView reviewText = rootView.findViewById(R.id.review_text);
        if (reviewText == null) throw new NullPointerException("Missing required view in following_grid_content: review_text");
        ConstraintLayout infoLayout = rootView.findViewById(R.id.info_layout);
        if (infoLayout == null) throw new NullPointerException("Missing required view in following_grid_content: info_layout");
        TextView infoText = rootView.findViewById(R.id.info_text);
        if (infoText == null) throw new NullPointerException("Missing required view in following_grid_content: info_text");
        // counter is the last of the twenty checks, so only a tree that holds every other id
        // reaches it.
        NumberTextView counter = rootView.findViewById(R.id.counter);
        if (counter == null) throw new NullPointerException("Missing required view in following_grid_content: counter");
        // The root is cast to ConstraintLayout only after all twenty lookups succeed, so a root of
        // another type throws ClassCastException here rather than earlier.
        return new ProductFullBinding((ConstraintLayout) rootView, headerLayout, icon, image, contentLayout, titleText, animation, subtitleText, badgeIcon, videoPlayer, thumbnail, footerLayout, footerText, bottomText, banner, priceText, ratingText, reviewText, infoLayout, infoText, counter);
    }
}
