/*
 * Abstract data binding base that only forwards its binding component, root view and observable
 * field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {

    public static final int UNSET = 0;

    public BaseBinding2(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }

}
