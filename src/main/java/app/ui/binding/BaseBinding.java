/*
 * Abstract data-binding base that passes the root view, observable field count and binding
 * component straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding
{
    public static final int sNoId = 0;
    
    public BaseBinding(final View view, final int localFieldCount, final Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
