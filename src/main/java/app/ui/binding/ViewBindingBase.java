package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base that passes the view, local field count and binding component straight to
 * ViewDataBinding.
 */
public abstract class ViewBindingBase extends ViewDataBinding {

    /**
     * Index of the root view in a bindings array.
     */
    public static final int ROOT_INDEX;

    static {
        ROOT_INDEX = 0;
    }

    public ViewBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
