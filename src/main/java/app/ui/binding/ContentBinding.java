/*
 * Abstract data-binding base that stores an EventfulScreenState in item, requires subclasses to
 * implement setItem, and passes the local field count straight through.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.contract.EventfulScreenState;

public abstract class ContentBinding extends ViewDataBinding {
    public EventfulScreenState item;
    public abstract void setItem(EventfulScreenState state);

    public ContentBinding(Object bindingComponent, View root, int smth) {
        super(bindingComponent, root, smth);
    }

}
