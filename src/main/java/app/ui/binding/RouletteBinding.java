/*
 * Abstract data binding wrapping a LiveRouletteView and an ActionState model set through
 * setRoulette, reserving three local observable-field slots for subclasses that implement the
 * binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ActionState;
import show.grip.presentation.shared.view.LiveRouletteView;

abstract public class RouletteBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LiveRouletteView roulette;

    // data
    public ActionState model;

    public RouletteBinding(Object bindingComponent, View root,
                              LiveRouletteView roulette)

    {
        super(bindingComponent, root, 3);

        this.roulette = roulette;
    }

    public abstract void setRoulette(ActionState model);
}
