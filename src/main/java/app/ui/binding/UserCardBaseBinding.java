/*
 * Keeps the user card's four views and an item slot; the constructor just stores each view by
 * argument position and passes zero local fields, so no observable is tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.SpannedClickStateD;

/**
 * Base binding of a user card: label, image, subtitle and description that UserCardBinding2 fills
 * from a SpannedClickStateD.
 */
public abstract class UserCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView descriptionTextView;

    /**
     * Public and mutable, and null until assigned; nothing in this class reads it.
     */
    public SpannedClickStateD item;

    public UserCardBaseBinding(Object _bindingComponent, View _root, TextView labelTextView,
            ImageView imageView, TextView subtitleTextView, TextView descriptionTextView) {
        super(_bindingComponent, _root, 0);
        this.labelTextView = labelTextView;
        this.imageView = imageView;
        this.subtitleTextView = subtitleTextView;
        this.descriptionTextView = descriptionTextView;
    }
}
