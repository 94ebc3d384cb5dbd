package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {

    public static final int UNSET = 0;

    public BaseBinding2(View _root, int localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, localFieldCount);
    }

}
