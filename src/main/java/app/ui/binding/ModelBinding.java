/*
 * Abstract data-binding base holding a VoidAction in model, passing the local observable-field
 * count straight through to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model4.VoidAction;

abstract public class ModelBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    // data
    public VoidAction model;

    public ModelBinding(Object bindingComponent, View root, int length) {
        super(bindingComponent, root, length);
    }
}
