/*
 * Abstract data binding wrapping one title bar and a TitledItemState model given to the abstract
 * setter, reserving two observable field slots for the subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.shared.view.TitleBar;

import app.ui.contract.TitledItemState;

public abstract class TitleBarBindingBase extends ViewDataBinding {
    public static final int sIndex = 0;

    public @NonNull final TitleBar titleBar;
    public TitledItemState mViewModel;

    public TitleBarBindingBase(Object _bindingComponent, View _root, TitleBar titleBar) {
        super(_bindingComponent, _root, 2);
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(TitledItemState TitledItemState);
}
