/*
 * Abstract binding with a LabelHolder view model, whose setViewModel and observable-field count
 * come from a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.contract.LabelHolder;

public abstract class ScreenBinding extends ViewDataBinding {

    public LabelHolder viewModel;

    public abstract void setViewModel(LabelHolder labelHolder);

    public ScreenBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
