package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model4.TitleHolder;

/**
 * Base of StoreItemTitleViewBinding: holds the TitleHolder the binding reads its title from.
 */
public abstract class DataBaseBinding extends ViewDataBinding {

    public TitleHolder viewModel;

    public DataBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
