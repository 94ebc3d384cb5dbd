package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.FlagModel;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

/**
 * Base binding of two rounded icon buttons with badges that OverlayControlsBinding fills from a
 * FlagModel; five LiveData fields of the model are observed.
 */
public abstract class RoundedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstBadge;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final RoundedConstraintLayout firstButton;
    @NonNull
    public final ImageView secondBadge;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final RoundedConstraintLayout secondButton;

    protected FlagModel model;

    public RoundedBinding(Object _bindingComponent, View _root, ImageView firstBadge, ImageView firstIcon,
            RoundedConstraintLayout firstButton, ImageView secondBadge, ImageView secondIcon,
            RoundedConstraintLayout secondButton) {
        super(_bindingComponent, _root, 5);
        this.firstBadge = firstBadge;
        this.firstIcon = firstIcon;
        this.firstButton = firstButton;
        this.secondBadge = secondBadge;
        this.secondIcon = secondIcon;
        this.secondButton = secondButton;
    }

    public abstract void setModel(FlagModel model);
}
