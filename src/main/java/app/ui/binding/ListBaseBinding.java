/*
 * Abstract data-binding base that passes its arguments to ViewDataBinding and keeps a
 * ContentSourceModel in mDetail for subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model4.ContentSourceModel;

public abstract class ListBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public ContentSourceModel mDetail;

    public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
