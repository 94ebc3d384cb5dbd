package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding{

    /**
     * Shared unset value for flag fields in subclasses.
     */
    public static final int UNSET_FLAG = 0;

    /**
     * Passes the local-field count straight through to ViewDataBinding.
     */
    public DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
