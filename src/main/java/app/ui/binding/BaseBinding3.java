/*
 * Abstract data-binding base that holds a public Refreshable view model and hands the component,
 * root view and local-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.notification.marketing.Refreshable;

public abstract class BaseBinding3 extends ViewDataBinding {
    public Refreshable viewModel; public BaseBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static final int LAYOUT_ID = 0;
}
