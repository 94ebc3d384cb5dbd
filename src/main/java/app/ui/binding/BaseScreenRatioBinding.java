/*
 * Holds the badge, image and four text views of a screen-ratio card, plus the LabelStateD that a
 * subclass binds into them. The views are fixed at construction, and the model can be replaced
 * later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.LabelStateD;

/**
 * Base binding of a screen-ratio card that ScreenRatioBinding fills from a LabelStateD.
 */
public abstract class BaseScreenRatioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleDescription;
    @NonNull
    public final TextView titlePrice;
    @NonNull
    public final TextView titleText;

    /**
     * Null until a subclass assigns it, and replaceable, so one binding can show different labels
     * over time.
     */
    public LabelStateD model;

    public BaseScreenRatioBinding(View _root, ImageView badgeIcon, ImageView titleImage, TextView title,
            TextView titleDescription, TextView titlePrice, TextView titleText, Object _bindingComponent) {
        // Registers 0 observable local fields, so the views change only when the binding is
        // executed again.
        super(_bindingComponent, _root, 0);
        this.badgeIcon = badgeIcon;
        this.titleImage = titleImage;
        this.title = title;
        this.titleDescription = titleDescription;
        this.titlePrice = titlePrice;
        this.titleText = titleText;
    }
}
