/*
 * Abstract data-binding holder for the square content cell, exposing eighteen layout views as
 * final fields plus a VideoPlayerModel slot that subclasses bind. A subclass passes every view
 * into the constructor, which stores them one by one. The static inflate method inflates the
 * square content layout and wraps it in PlayerItemBinding3, so callers get that subclass through
 * this base type.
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

import app.model4.VideoPlayerModel;
import show.grip.R;

import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

public abstract class ContentBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ImageView overlayView; @NonNull
    public final TextView authorView; @NonNull
    public final TextView durationView; @NonNull
    public final GlideImageView imageView; @NonNull
    public final ConstraintLayout footerLayout; @NonNull
    public final CoveredVideoPlayerView videoPlayerView; @NonNull
    public final AppCompatImageView thumbnailImage; @NonNull
    public final NumberTextView numberView; @NonNull
    public final TextView subtitleView; @NonNull
    public final AppCompatTextView titleView; @NonNull
    public final ImageView iconView; @NonNull
    public final ImageView thumbnailView; @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Public and non-final; subclasses read it while binding, and its value starts as null.
     */
    public VideoPlayerModel itemModel;

    /**
     * Arguments come in a fixed positional order that differs from the field declaration order, so
     * subclasses must pass each view in this exact sequence.
     */
    public ContentBinding3(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
                                AppCompatTextView titleView, ImageView thumbnailView, AppCompatImageView thumbnailImage,
                                ImageView iconView, ImageView overlayView, CoveredVideoPlayerView videoPlayerView, GlideImageView imageView,
                                ConstraintLayout contentLayout, TextView subtitleView, ImageView badgeView, TextView durationView,
                                TextView authorView, ConstraintLayout footerLayout, TextView countView, ConstraintLayout actionLayout,
                                TextView labelView, NumberTextView numberView) {
        // The count of 2 tells ViewDataBinding how many observable local fields the subclass
        // registers.
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.thumbnailImage = thumbnailImage;
        this.iconView = iconView;
        this.overlayView = overlayView;
        this.videoPlayerView = videoPlayerView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
        this.durationView = durationView;
        this.authorView = authorView;
        this.footerLayout = footerLayout;
        this.countView = countView;
        this.actionLayout = actionLayout;
        this.labelView = labelView;
        this.numberView = numberView;
    }

    public static final int LAYOUT_ID = 0;

    /** The square content cell: PlayerItemBinding3 on layout common_item_square_content_view. */
    @NonNull
    public static ContentBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so the view is created detached, then adds it by hand
        // below; root must be non-null whenever attachToRoot is true.
        View view = inflater.inflate(R.layout.common_item_square_content_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // A null binding component is passed, so the subclass is built without a
        // DataBindingComponent.
        return new PlayerItemBinding3(null, view);
    }
}
