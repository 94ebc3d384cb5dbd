/*
 * Holds the views of a screen-ratio card with a selectable badge, plus the TextualState that a
 * subclass binds into them. The views are fixed at construction, and the model can be replaced
 * later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.TextualState;

/**
 * Base binding of a screen-ratio card with a selectable badge that ScreenRatioBinding2 fills from
 * a TextualState.
 */
public abstract class BaseCardBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView selectedBadge;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView headingView;

    /**
     * Left null until a subclass sets it. It is not final, so the card can be rebound to another
     * state.
     */
    public TextualState viewModel;

    public BaseCardBinding2(View _root, ImageView thumbnail, TextView captionView, TextView subtitleView,
            TextView selectedBadge, TextView titleView, TextView mboundView5, TextView headingView,
            Object _bindingComponent) {
        // A local field count of 0 means no observable field is registered here, so changes reach
        // the views only through a rebind.
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.captionView = captionView;
        this.subtitleView = subtitleView;
        this.selectedBadge = selectedBadge;
        this.titleView = titleView;
        this.mboundView5 = mboundView5;
        this.headingView = headingView;
    }
}
