/*
 * Abstract data binding over a controls layout and a play button, holding a SimpleActions item
 * that subclasses assign through setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.SimpleActions;

public abstract class PlayerControlsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final ImageButton playButton;
    public SimpleActions mItem;

    public PlayerControlsBinding(Object _bindingComponent, View _root,
            ConstraintLayout controlsLayout, ImageButton playButton) {
        // Reserves 2 observable local fields for subclasses to register.
        super(_bindingComponent, _root, 2);
        this.controlsLayout = controlsLayout;
        this.playButton = playButton;
    }

    public abstract void setItem(SimpleActions item);

}
