package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.CircleFrameLayout;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import app.ui.contract.LanguageSettings;

/**
 * Base binding for a profile card. The super call reserves nine observed-field slots for
 * subclasses.
 */
public abstract class ProfileCardBinding4 extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final RoundedConstraintLayout roundedLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final CircleFrameLayout avatarView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView badgeText;
    /**
     * Set through setViewModel in subclasses.
     */
    public LanguageSettings viewModel;

    public ProfileCardBinding4(Object bc, View root, ImageView imageView,
            ConstraintLayout cardLayout, RoundedConstraintLayout roundedLayout, TextView titleText,
            TextView subtitleText, TextView detailText, CircleFrameLayout avatarView,
            ConstraintLayout contentLayout, TextView badgeText) {
        super(bc, root, 9);
        this.imageView = imageView;
        this.cardLayout = cardLayout;
        this.roundedLayout = roundedLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.badgeText = badgeText;
    }

    public abstract void setViewModel(LanguageSettings viewModel);

}
