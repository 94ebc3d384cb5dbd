/*
 * Abstract data-binding holder for a detail card layout with fifteen views and a DrawableItemState
 * model field. The views cover price, name, date, count, subtitle and description texts, an image,
 * several icons, an avatar frame, a card frame, a content layout and a footer. It declares no
 * setter or binding logic, so a subclass fills the model and binds the views. The base constructor
 * is told there are no observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model4.DrawableItemState;

import co.dalleno.common.datetime.ui.view.DateTimeTextView;
import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import co.dalleno.common.ui.widget.ExpandableTextView;
import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

public abstract class DetailBinding2 extends ViewDataBinding {
    public static final int dirtyFlagsStatic = 0;
    public DrawableItemState model;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final NumberTextView priceView;
    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final DateTimeTextView dateView;
    @NonNull
    public final NumberTextView countView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final GlideImageView imageView;
    @NonNull
    public final ExpandableTextView descriptionView;
    @NonNull
    public final AppCompatImageView moreIcon;
    @NonNull
    public final CircleFrameLayout avatarFrame;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final RoundedFrameLayout cardFrame;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final ImageView badgeIcon;

    /**
     * Callers must pass views by parameter position, which differs from the field order. The
     * parameter named sourceView becomes the imageView field, and the parameter named imageView
     * becomes badgeIcon. The three AppCompatImageView parameters become arrowIcon, shareIcon and
     * moreIcon, in that order.
     */
    public DetailBinding2(Object obj, View view, NumberTextView numberTextView, AppCompatTextView appCompatTextView, DateTimeTextView dateTimeTextView, NumberTextView numberTextView2, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, GlideImageView sourceView, CircleFrameLayout circleFrameLayout, ImageView imageView, AppCompatImageView appCompatImageView2, ExpandableTextView expandableTextView, RoundedFrameLayout roundedFrameLayout, AppCompatImageView appCompatImageView3, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, 0);
        this.priceView = numberTextView;
        this.nameView = appCompatTextView;
        this.dateView = dateTimeTextView;
        this.countView = numberTextView2;
        this.subtitleView = appCompatTextView2;
        this.arrowIcon = appCompatImageView;
        this.imageView = sourceView;
        this.avatarFrame = circleFrameLayout;
        this.badgeIcon = imageView;
        this.shareIcon = appCompatImageView2;
        this.descriptionView = expandableTextView;
        this.cardFrame = roundedFrameLayout;
        this.moreIcon = appCompatImageView3;
        this.contentLayout = constraintLayout;
        this.footerView = textView;
    }
}
