/*
 * Keeps the ten views of the square product item and an item slot for a subclass's bindings to
 * read; the constructor only stores what it is handed, and no setter is declared here, so
 * assigning the item is left to subclasses or callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentPlaybackModel;

/**
 * Base binding of the square product item (common_item_square_product_view): its button, texts,
 * thumbnail and rating, bound to a ContentPlaybackModel.
 */
public abstract class ShowItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton button;
    @NonNull
    public final TextView strikeTextView;
    @NonNull
    public final TextView subTextView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView extraLabelView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView statusView;

    /**
     * Public and mutable; it stays null until assigned, and this class reads it nowhere.
     */
    public ContentPlaybackModel item;

    public ShowItemBindingBase(Object bindingComponent, View root, ImageButton button, TextView strikeTextView,
            TextView subTextView, TextView labelView, TextView extraLabelView, TextView descriptionView,
            ImageView thumbnailView, TextView priceText, RatingBar ratingBar, TextView statusView) {
        // No observable fields: the model's values are plain getters.
        super(bindingComponent, root, 0);
        // Each argument lands in the field of the same position, so callers must keep this order:
        // the button, five TextViews, the thumbnail, the price text, the rating bar and the status
        // view.
        this.button = button;
        this.strikeTextView = strikeTextView;
        this.subTextView = subTextView;
        this.labelView = labelView;
        this.extraLabelView = extraLabelView;
        this.descriptionView = descriptionView;
        this.thumbnailView = thumbnailView;
        this.priceText = priceText;
        this.ratingBar = ratingBar;
        this.statusView = statusView;
    }
}
