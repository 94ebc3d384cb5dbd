/*
 * Abstract data-binding base that holds the ContentRefreshModel which subclasses such as
 * ActionItemBinding bind and act on.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model4.ContentRefreshModel;

abstract public class ActionBaseBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    // data
    public ContentRefreshModel action;

    public ActionBaseBinding(Object bindingComponent, View root, int smth) {
        super(bindingComponent, root, smth);
    }
}
