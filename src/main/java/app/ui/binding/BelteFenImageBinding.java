package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import show.grip.presentation.beltefen.model.BelteFenImage;

/**
 * Abstract binding whose concrete setImage is expected to store the value in image and schedule a
 * rebind.
 */
public abstract class BelteFenImageBinding extends ViewDataBinding {

    public static final int BINDING_INDEX = 0;

    public BelteFenImage image;

    /**
     * Argument order differs from the superclass constructor, which takes the component first.
     */
    public BelteFenImageBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    public abstract void setImage(BelteFenImage image);
}
