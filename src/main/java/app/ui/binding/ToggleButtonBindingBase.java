/*
 * Abstract data binding holding a FooterState model; it takes the observable field slot count from
 * the subclass instead of fixing it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.contract.FooterState;

public abstract class ToggleButtonBindingBase extends ViewDataBinding {
    public FooterState viewModel;

    public ToggleButtonBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(FooterState viewModel);
}
