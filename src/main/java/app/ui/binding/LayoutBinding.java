/*
 * Abstract ViewDataBinding base that forwards the binding component, root view and observed-field
 * count unchanged to its superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {

    public LayoutBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public static final int transitionId = 0x0;
}
