/*
 * Declares the fifteen views and the DrawableDetailState slot of the following-story tile, taking
 * the views through one long constructor, and builds the concrete FollowingStoryItemViewBinding
 * through inflate. The base stores the views and binds nothing itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model4.DrawableDetailState;
import co.dalleno.common.datetime.ui.view.DateTimeTextView;
import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import co.dalleno.common.ui.widget.ExpandableTextView;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import show.grip.R;

/**
 * Base of the following-story tile binding (layout following_story_item_view): the views it binds,
 * in the order FollowingStoryItemViewBinding passes them, and the bound model.
 */
public abstract class ItemBindingBase2 extends ViewDataBinding {
    /**
     * The fields are declared in the constructor's parameter order, which a subclass must match
     * when passing its views. Swapping two views of the same type, such as the NumberTextViews
     * priceText and ratingText, still compiles but fills the wrong view.
     */
    @NonNull
    public final NumberTextView priceText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final DateTimeTextView dateText;
    @NonNull
    public final NumberTextView ratingText;
    @NonNull
    public final AppCompatTextView summaryText;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatImageView bannerImage;
    @NonNull
    public final CircleFrameLayout circleFrame;
    @NonNull
    public final ImageView starImage;
    @NonNull
    public final AppCompatImageView moreImage;
    @NonNull
    public final ExpandableTextView descriptionText;
    @NonNull
    public final RoundedFrameLayout cardFrame;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView footerText;

    /**
     * Not final and not set by this class; it stays null until something assigns it.
     */
    public DrawableDetailState dataModel;

    public ItemBindingBase2(Object bindingComponent, View root, NumberTextView priceText, AppCompatTextView titleText,
                            DateTimeTextView dateText, NumberTextView ratingText, AppCompatTextView summaryText,
                            AppCompatImageView avatarImage, AppCompatImageView bannerImage, CircleFrameLayout circleFrame,
                            ImageView starImage, AppCompatImageView moreImage, ExpandableTextView descriptionText,
                            RoundedFrameLayout cardFrame, AppCompatImageView closeImage, ConstraintLayout contentLayout,
                            TextView footerText) {
        // No observable fields: FollowingStoryItemViewBinding registers none.
        super(bindingComponent, root, 0);
        this.priceText = priceText;
        this.titleText = titleText;
        this.dateText = dateText;
        this.ratingText = ratingText;
        this.summaryText = summaryText;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.circleFrame = circleFrame;
        this.starImage = starImage;
        this.moreImage = moreImage;
        this.descriptionText = descriptionText;
        this.cardFrame = cardFrame;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    /** A story tile: FollowingStoryItemViewBinding on layout following_story_item_view. */
    @NonNull
    public static ItemBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply the layout
        // params, while adding the view stays under this method's control.
        View view = inflater.inflate(R.layout.following_story_item_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(view);
        }
        return new FollowingStoryItemViewBinding(null, view);
    }
}
