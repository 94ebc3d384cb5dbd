/*
 * Groups twenty-four views and binding objects under a ConstraintLayout root. It has no inflate or
 * bind method: the constructor is its only entry, so the caller must find each view and pass it in
 * parameter order, and getRoot hands back the root given first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding7.FrameLayoutVariantBinding;

import co.dalleno.common.datetime.ui.view.DateTimeTextView;
import co.dalleno.common.ui.widget.ExpandableTextView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

import me.relex.circleindicator.CircleIndicator2;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DateTimeTextView date;

    @NonNull
    public final TextView title;

    /**
     * Held next to list; this class does not connect the indicator to the RecyclerView, that is
     * left to the code using the binding.
     */
    @NonNull
    public final CircleIndicator2 indicator;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final AppCompatTextView oldPrice;

    @NonNull
    public final ImageView favorite;

    /**
     * One of three plain ConstraintLayouts with root and footer; only root is returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView rating;

    @NonNull
    public final AppCompatTextView reviewCount;

    @NonNull
    public final ImageView share;

    /**
     * bottomBar, header and gallery are typed as other binding classes rather than views.
     */
    @NonNull
    public final FrameLayoutVariantBinding bottomBar;

    @NonNull
    public final ImageView close;

    /**
     * An ExpandableTextView, unlike the other text fields, which are TextView or
     * AppCompatTextView.
     */
    @NonNull
    public final ExpandableTextView description;

    @NonNull
    public final AmountPanelBinding header;

    @NonNull
    public final ConstraintLayout footer;

    /**
     * The only RoundedConstraintLayout field, distinct from the three plain ConstraintLayouts.
     */
    @NonNull
    public final RoundedConstraintLayout card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final SingleTextBinding gallery;

    /**
     * caption and title are the only plain TextView fields.
     */
    @NonNull
    public final TextView caption;

    /**
     * Stores every argument unchecked and in order; since six parameters are ImageView, five
     * AppCompatTextView, three ConstraintLayout and two TextView, swapping two of the same type
     * compiles and quietly binds the wrong view.
     */
    public ProductDetailBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final DateTimeTextView date,
        @NonNull final TextView title,
        @NonNull final CircleIndicator2 indicator,
        @NonNull final RecyclerView list,
        @NonNull final AppCompatTextView name,
        @NonNull final ImageView avatar,
        @NonNull final ImageView badge,
        @NonNull final AppCompatTextView price,
        @NonNull final AppCompatTextView oldPrice,
        @NonNull final ImageView favorite,
        @NonNull final ConstraintLayout container,
        @NonNull final AppCompatTextView rating,
        @NonNull final AppCompatTextView reviewCount,
        @NonNull final ImageView share,
        @NonNull final FrameLayoutVariantBinding bottomBar,
        @NonNull final ImageView close,
        @NonNull final ExpandableTextView description,
        @NonNull final AmountPanelBinding header,
        @NonNull final ConstraintLayout footer,
        @NonNull final RoundedConstraintLayout card,
        @NonNull final ImageView image,
        @NonNull final SingleTextBinding gallery,
        @NonNull final TextView caption
    ) {
        this.root = root;
        this.date = date;
        this.title = title;
        this.indicator = indicator;
        this.list = list;
        this.name = name;
        this.avatar = avatar;
        this.badge = badge;
        this.price = price;
        this.oldPrice = oldPrice;
        this.favorite = favorite;
        this.container = container;
        this.rating = rating;
        this.reviewCount = reviewCount;
        this.share = share;
        this.bottomBar = bottomBar;
        this.close = close;
        this.description = description;
        this.header = header;
        this.footer = footer;
        this.card = card;
        this.image = image;
        this.gallery = gallery;
        this.caption = caption;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the first constructor argument, not container, footer or card.
        return root;
    }
}
