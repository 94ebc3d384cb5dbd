/*
 * Binds the booster banner's fourteen child views to final fields once, so callers reach them
 * without repeated id lookups. bind() looks each view up by id under the given root in a fixed
 * order, from the background card to the compact row's price text. At the first id not found it
 * leaves the labelled block and throws, naming that id's resource. When every lookup succeeds, it
 * builds the binding with the root cast to ConstraintLayout. The private constructor only stores
 * the views it receives, and getRoot() hands the root back.
 */
package app.binding9;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

/**
 * View binding of the booster banner (booster_banner), bound by BoosterBannerView: the card
 * background, the compact row, the large message view with its two groups, and the APNG view.
 */
public final class BoosterBannerBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot(), unlike the public child views below.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView boosterBackground;
    @NonNull
    public final ImageView apngImageView;
    @NonNull
    public final ConstraintLayout maxBoosterView;
    /**
     * A ConstraintLayout Group sets the visibility of the views it references together, so one
     * call shows or hides a whole set of the large view's message views.
     */
    @NonNull
    public final Group maxEmptyMessageGroup;
    @NonNull
    public final Group maxMessageGroup;
    @NonNull
    public final TextView maxMessageText;
    @NonNull
    public final TextView maxNickNameLabel;
    @NonNull
    public final TextView maxNickNameText;
    @NonNull
    public final TextView maxPriceLabel;
    @NonNull
    public final TextView maxPriceText;
    @NonNull
    public final ConstraintLayout minBoosterView;
    @NonNull
    public final ImageView minIconImageView;
    @NonNull
    public final TextView minMessageText;
    @NonNull
    public final TextView minPriceText;

    /**
     * Private, so bind() is the only way to get an instance, and only after all fourteen views
     * have been found.
     */
    private BoosterBannerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView boosterBackground, @NonNull ImageView apngImageView, @NonNull ConstraintLayout maxBoosterView, @NonNull Group maxEmptyMessageGroup, @NonNull Group maxMessageGroup, @NonNull TextView maxMessageText, @NonNull TextView maxNickNameLabel, @NonNull TextView maxNickNameText, @NonNull TextView maxPriceLabel, @NonNull TextView maxPriceText, @NonNull ConstraintLayout minBoosterView, @NonNull ImageView minIconImageView, @NonNull TextView minMessageText, @NonNull TextView minPriceText) {
        this.rootView = rootView;
        this.boosterBackground = boosterBackground;
        this.apngImageView = apngImageView;
        this.maxBoosterView = maxBoosterView;
        this.maxEmptyMessageGroup = maxEmptyMessageGroup;
        this.maxMessageGroup = maxMessageGroup;
        this.maxMessageText = maxMessageText;
        this.maxNickNameLabel = maxNickNameLabel;
        this.maxNickNameText = maxNickNameText;
        this.maxPriceLabel = maxPriceLabel;
        this.maxPriceText = maxPriceText;
        this.minBoosterView = minBoosterView;
        this.minIconImageView = minIconImageView;
        this.minMessageText = minMessageText;
        this.minPriceText = minPriceText;
    }

    /**
     * Returns the same root bind() received, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root must already hold the booster_banner views, for example a view the caller has just
     * inflated from that layout; no inflate method is offered here.
     */
    @NonNull
    public static BoosterBannerBinding bind(@NonNull View rootView) {
        // Always holds the id of the latest lookup, so after a break it names the view that was
        // missing and the exception can report it.
        int id;
        // A labelled block used for early exit: any break skips the constructor and falls through
        // to the throw below.
        missingId: {
            id = R.id.booster_background;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, and returns null when no view has the id.
            CardView boosterBackground = ViewBindings.findChildViewById(rootView, id);
            if (boosterBackground == null) {
                // Stops at the first missing view, so later ids are never looked up. If the card
                // is absent, the error names booster_background even when other views are missing
                // too.
                break missingId;
            }
            id = R.id.apng_image_view;
            ImageView apngImageView = ViewBindings.findChildViewById(rootView, id);
            if (apngImageView == null) {
                break missingId;
            }
            id = R.id.max_booster_view;
            ConstraintLayout maxBoosterView = ViewBindings.findChildViewById(rootView, id);
            if (maxBoosterView == null) {
                break missingId;
            }
            id = R.id.max_empty_message_group;
            Group maxEmptyMessageGroup = ViewBindings.findChildViewById(rootView, id);
            if (maxEmptyMessageGroup == null) {
                break missingId;
            }
            id = R.id.max_message_group;
            Group maxMessageGroup = ViewBindings.findChildViewById(rootView, id);
            if (maxMessageGroup == null) {
                break missingId;
            }
            id = R.id.max_message_text;
            TextView maxMessageText = ViewBindings.findChildViewById(rootView, id);
            if (maxMessageText == null) {
                break missingId;
            }
            id = R.id.max_nick_name_label;
            TextView maxNickNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (maxNickNameLabel == null) {
                break missingId;
            }
            id = R.id.max_nick_name_text;
            TextView maxNickNameText = ViewBindings.findChildViewById(rootView, id);
            if (maxNickNameText == null) {
                break missingId;
            }
            id = R.id.max_price_label;
            TextView maxPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (maxPriceLabel == null) {
                break missingId;
            }
            id = R.id.max_price_text;
            TextView maxPriceText = ViewBindings.findChildViewById(rootView, id);
            if (maxPriceText == null) {
                break missingId;
            }
            id = R.id.min_booster_view;
            ConstraintLayout minBoosterView = ViewBindings.findChildViewById(rootView, id);
            if (minBoosterView == null) {
                break missingId;
            }
            id = R.id.min_icon_image_view;
            ImageView minIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (minIconImageView == null) {
                break missingId;
            }
            id = R.id.min_message_text;
            TextView minMessageText = ViewBindings.findChildViewById(rootView, id);
            if (minMessageText == null) {
                break missingId;
            }
            id = R.id.min_price_text;
            TextView minPriceText = ViewBindings.findChildViewById(rootView, id);
            if (minPriceText == null) {
                break missingId;
            }
            // The cast runs only after all lookups pass. A root that is not a ConstraintLayout
            // fails here with ClassCastException, not with the missing-view error.
            return new BoosterBannerBinding((ConstraintLayout) rootView, boosterBackground, apngImageView, maxBoosterView, maxEmptyMessageGroup, maxMessageGroup, maxMessageText, maxNickNameLabel, maxNickNameText, maxPriceLabel, maxPriceText, minBoosterView, minIconImageView, minMessageText, minPriceText);
        }
        // getResourceName turns the numeric id into its full resource name, so the message reads
        // as a layout id rather than a bare number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
