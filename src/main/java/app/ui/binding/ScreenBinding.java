package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.contract.LabelHolder;

/**
 * This is the base for bindings whose view model is a LabelHolder.
 */
public abstract class ScreenBinding extends ViewDataBinding {

    public LabelHolder viewModel;

    public abstract void setViewModel(LabelHolder labelHolder);

    public ScreenBinding(View view, int i, Object obj) {
        super(obj, view, i);
    }
}
