package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model4.ClickListener;

public abstract class ItemBinding extends ViewDataBinding {

    /**
     * Always 0; kept as a constant.
     */
    public static final int DEFAULT_VALUE;

    public ClickListener item;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * _localFieldCount has to match the number of slots the subclass registers.
     */
    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
