/*
 * Abstract data-binding base that holds a CounterSource view model and declares setViewModel for
 * subclasses to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.contract.CounterSource;

public abstract class ScreenBindingBase extends ViewDataBinding
{
    public static final int sNoId = 0;
    public CounterSource mViewModel;
    
    public ScreenBindingBase(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
    
    public abstract void setViewModel(final CounterSource viewModel);
}
