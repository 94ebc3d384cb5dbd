/*
 * Abstract data-binding holder for a user card: five text views, two GlideImageView images and a
 * PlayerActions field, with no observable fields tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.GlideImageView;
import player.PlayerActions;

public abstract class UserCardBinding3 extends ViewDataBinding {

    public static final int NO_ID;

    public PlayerActions model;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final GlideImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final GlideImageView coverImage;
    @NonNull
    public final TextView footerText;

    static {
        NO_ID = 0;
    }

    /**
     * Five arguments are TextViews, so the order here alone decides which view becomes which
     * field; subclasses must keep that order.
     */
    public UserCardBinding3(Object obj, View view, TextView titleText, TextView subtitleText, GlideImageView avatarImage, TextView nameText, TextView infoText, GlideImageView coverImage, TextView footerText) {
        super(obj, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.infoText = infoText;
        this.coverImage = coverImage;
        this.footerText = footerText;
    }
}
