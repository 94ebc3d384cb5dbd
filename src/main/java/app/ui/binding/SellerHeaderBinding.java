/*
 * Abstract binding for a seller header with title, name and price texts, avatar and badge images,
 * left, center and right images, a menu button, a marquee text, a number text and a tutorial view.
 * Its only variable is a PlaybackScreenState, set through the subclass's setScreenState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.PlaybackScreenState;

import co.dalleno.common.marquee.text.MarqueeTextView;
import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView;

public abstract class SellerHeaderBinding extends ViewDataBinding {
    /**
     * Public, so it can be written directly, but a direct write stores the value without
     * scheduling a bind.
     */
    public PlaybackScreenState screenState;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView centerImage;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final SellerTutorialView tutorialView;
    @NonNull
    public final MarqueeTextView marqueeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final NumberTextView numberText;

    public SellerHeaderBinding(Object _bindingComponent, View _root, TextView titleText, ImageView avatarImage, ImageView badgeImage, ImageButton menuButton, TextView nameText, ImageView centerImage, ImageView leftImage, ImageView rightImage, SellerTutorialView tutorialView, MarqueeTextView marqueeText, TextView priceText, NumberTextView numberText) {
        // Reserves sixteen observed-field slots for the subclass to register observables in.
        super(_bindingComponent, _root, 16);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.menuButton = menuButton;
        this.nameText = nameText;
        this.centerImage = centerImage;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.tutorialView = tutorialView;
        this.marqueeText = marqueeText;
        this.priceText = priceText;
        this.numberText = numberText;
    }

    public abstract void setScreenState(PlaybackScreenState screenState);
}
