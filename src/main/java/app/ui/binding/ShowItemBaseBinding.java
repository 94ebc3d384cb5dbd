/*
 * Holds the views of a show card's layout and one model slot for a generated subclass to bind to;
 * the constructor only stores each view it is given, and the class itself never reads the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentLabelModel;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import show.grip.presentation.shared.widget.ItalicCompatTextView;

/**
 * Base binding of a show card: the views ShowItemBinding fills from a ContentLabelModel.
 */
public abstract class ShowItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ItalicCompatTextView titleText;
    /** A view with an id and no binding expression. */
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationBadge;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RoundedFrameLayout cardFrame;
    @NonNull
    public final TextView artistText;
    @NonNull
    public final TextView descriptionText;

    /**
     * Public and not final, so it stays null until something assigns it; nothing in this class
     * observes changes to it.
     */
    public ContentLabelModel model;

    public ShowItemBaseBinding(Object _bindingComponent, View _root, ItalicCompatTextView titleText,
            TextView infoText, TextView subtitleText, TextView durationBadge, TextView extraText,
            ImageView imageView, RoundedFrameLayout cardFrame, TextView artistText, TextView descriptionText) {
        // Zero local fields means no observable object is tracked, so the views change only when
        // the binding is run again.
        super(_bindingComponent, _root, 0);
        // Views reach their fields by argument position alone, so swapping two TextView arguments
        // still compiles but binds the wrong views.
        this.titleText = titleText;
        this.infoText = infoText;
        this.subtitleText = subtitleText;
        this.durationBadge = durationBadge;
        this.extraText = extraText;
        this.imageView = imageView;
        this.cardFrame = cardFrame;
        this.artistText = artistText;
        this.descriptionText = descriptionText;
    }
}
