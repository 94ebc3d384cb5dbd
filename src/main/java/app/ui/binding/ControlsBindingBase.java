/*
 * Abstract data-binding holder for a pair of rounded buttons, each with an icon and a badge image,
 * held as final view fields. A FlagModel field stores the bound state, and subclasses implement
 * setModel to store it and schedule a rebind. The constructor only stores the six views after
 * passing the component and root to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.FlagModel;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public abstract class ControlsBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView firstBadge; @NonNull
    public final ImageView firstIcon; @NonNull
    public final RoundedConstraintLayout firstButton; @NonNull
    public final ImageView secondBadge; @NonNull
    public final ImageView secondIcon; @NonNull
    public final RoundedConstraintLayout secondButton;

    public FlagModel model;

    public ControlsBindingBase(Object _bindingComponent, View _root, ImageView firstBadge,
                                    ImageView firstIcon, RoundedConstraintLayout firstButton, ImageView secondBadge,
                                    ImageView secondIcon, RoundedConstraintLayout secondButton) {
        // Five observable local fields are reserved for the subclass's bindings.
        super(_bindingComponent, _root, 5);
        this.firstBadge = firstBadge;
        this.firstIcon = firstIcon;
        this.firstButton = firstButton;
        this.secondBadge = secondBadge;
        this.secondIcon = secondIcon;
        this.secondButton = secondButton;
    }

    /**
     * Subclasses decide which bits to mark dirty and how the model reaches the views.
     */
    abstract public void setModel(FlagModel model);

}
