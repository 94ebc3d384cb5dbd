/*
 * Abstract binding whose only view is an AppToolbar, bound to two variables, an ActionHolder and a
 * ScreenStateActions, each with its own abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ActionHolder;
import app.ui.contract.ScreenStateActions;

public abstract class SheetBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public ActionHolder actionHolder;
    public ScreenStateActions screenStateActions;
    @NonNull
    public final AppToolbar toolbar;

    static {
        DEFAULT_ID = 0;
    }

    public SheetBinding(Object _bindingComponent, View _root, AppToolbar toolbar) {
        // Reserves three observed-field slots for the subclass.
        super(_bindingComponent, _root, 3);
        this.toolbar = toolbar;
    }

    public abstract void setActionHolder(ActionHolder actionHolder);

    public abstract void setScreenStateActions(ScreenStateActions screenStateActions);
}
