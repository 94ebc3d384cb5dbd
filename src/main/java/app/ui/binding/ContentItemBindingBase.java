/*
 * Holds the image and six text views of a screen-ratio content card, plus the TextStyleState that
 * a subclass binds into them. Each view reference is assigned once in the constructor and never
 * reassigned afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.TextStyleState;

/**
 * Base binding of a screen-ratio content card that ContentItemBinding fills from a TextStyleState.
 */
public abstract class ContentItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView secondaryTextView;
    @NonNull
    public final TextView playingView;
    @NonNull
    public final TextView footerView;
    /**
     * A separate view from secondaryTextView, so each of the two is set on its own.
     */
    @NonNull
    public final TextView secondaryTextView0;
    @NonNull
    public final TextView primaryTextView;

    /**
     * Null until a subclass sets it. Being public and non-final, it can be replaced to restyle the
     * same card.
     */
    public TextStyleState textStyle;

    public ContentItemBindingBase(View _root, ImageView imageView, TextView captionView,
            TextView secondaryTextView, TextView playingView, TextView footerView,
            TextView secondaryTextView0, TextView primaryTextView, Object _bindingComponent) {
        // With 0 local fields, no observable field of the style is tracked, so a change in it is
        // shown only after a rebind.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.captionView = captionView;
        this.secondaryTextView = secondaryTextView;
        this.playingView = playingView;
        this.footerView = footerView;
        this.secondaryTextView0 = secondaryTextView0;
        this.primaryTextView = primaryTextView;
    }
}
