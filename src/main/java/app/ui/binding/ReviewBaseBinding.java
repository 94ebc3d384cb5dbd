/*
 * Abstract data-binding base for a review screen that holds eleven view references and a
 * TrackState holder for subclasses to fill. It passes zero as the observed-field count, so this
 * layer registers no observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.TrackState;

public abstract class ReviewBaseBinding extends ViewDataBinding {

    public static final int transitionId = 0x0;

    /**
     * Stores each view in its matching final field; many parameters share the TextView type, so a
     * subclass passing them in the wrong order would still compile.
     */
    public ReviewBaseBinding(Object component, View root, ImageButton backButton, TextView titleText, ImageButton shareButton, TextView dateText, TextView authorText, TextView countText, TextView priceText, ImageView coverImage, TextView descriptionText, RatingBar ratingBar, TextView footerText) {
        super(component, root, 0);
        this.backButton = backButton;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.dateText = dateText;
        this.authorText = authorText;
        this.countText = countText;
        this.priceText = priceText;
        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
        this.ratingBar = ratingBar;
        this.footerText = footerText;
    }

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView footerText;

    /**
     * Mutable and unannotated, it stays null until a subclass or caller assigns it.
     */
    public TrackState viewModelHolder;
}
