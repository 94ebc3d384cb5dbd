/*
 * Abstract data-binding base with no views of its own, only a VoidActionC view model field. The
 * subclass supplies the number of local observable slots, which is passed through unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model4.VoidActionC;

public abstract class SingleFieldBinding extends ViewDataBinding {
    public static final int NONE;
    public VoidActionC viewModel;

    static {
        NONE = 0;
    }

    public SingleFieldBinding(Object bindingComponent, View root, int indirectBindingsLocalTagLen) {

        super(bindingComponent, root, indirectBindingsLocalTagLen);

    }
}
