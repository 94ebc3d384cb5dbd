/*
 * Abstract binding for a content card: cover and photo images, an image flipper, a Lottie
 * animation, title, subtitle, owner, date, score, action and like-count texts, two review views, a
 * like button, a tag list and several nested layouts. It only stores the views handed in by a
 * subclass constructor and declares setViewModel for a ContentEditModel. No observable local
 * fields are registered by this base.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ContentEditModel;

import show.grip.presentation.shared.view.ReviewView;
import show.grip.presentation.shared.widget.CheckableLottieView;

import co.dalleno.common.flipper.image.ImageFlipper;
import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.FixedLottieAnimationView;
import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public abstract class IncludedCaptureViewBinding extends ViewDataBinding {

    /**
     * Field for the ContentEditModel; nothing in this base reads or writes it.
     */
    public ContentEditModel contentModel;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final GlideImageView photo;

    @NonNull
    public final RoundedConstraintLayout bottomLayout;

    @NonNull
    public final FixedLottieAnimationView animationView;

    @NonNull
    public final NumberTextView scoreText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView ownerText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final ReviewView reviewView;

    @NonNull
    public final ReviewView replyReviewView;

    @NonNull
    public final CheckableLottieView likeButton;

    @NonNull
    public final RoundedConstraintLayout cardLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView tagList;

	@NonNull
	public final ImageFlipper imageFlipper;

    /**
     * Parameter order does not follow field order (coverImage, titleText, tagList, animationView,
     * ...), so a subclass must pass views in exactly this sequence. Several arguments share a
     * type, such as cardLayout and bottomLayout, reviewView and replyReviewView, or the seven
     * TextViews; swapping any of them compiles but binds the wrong view.
     */
    public IncludedCaptureViewBinding(Object _bindingComponent, View _root, ImageView coverImage, TextView titleText,
									  RecyclerView tagList, FixedLottieAnimationView animationView, TextView subtitleText, GlideImageView photo,
									  TextView ownerText, TextView dateText, RoundedConstraintLayout cardLayout, ReviewView reviewView,
									  NumberTextView scoreText, ImageFlipper imageFlipper, RoundedConstraintLayout bottomLayout, ConstraintLayout rootLayout, TextView actionText,
									  ReviewView replyReviewView, CheckableLottieView likeButton, TextView likeCountText) {
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.tagList = tagList;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
        this.photo = photo;
        this.ownerText = ownerText;
        this.dateText = dateText;
        this.cardLayout = cardLayout;
        this.reviewView = reviewView;
        this.scoreText = scoreText;
		this.imageFlipper = imageFlipper;
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.replyReviewView = replyReviewView;
        this.likeButton = likeButton;
        this.likeCountText = likeCountText;
    }

	public abstract void setViewModel(ContentEditModel viewModel);

}
