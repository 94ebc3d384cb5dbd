/*
 * Abstract base that holds a ContentHolderModel variable. Each subclass sets the number of
 * observable slots to reserve through localFieldCount.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model4.ContentHolderModel;

public abstract class SimpleBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    // variables
    public ContentHolderModel listModel;

    static {
        DEFAULT_FLAG = 0;
    }

    public SimpleBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
