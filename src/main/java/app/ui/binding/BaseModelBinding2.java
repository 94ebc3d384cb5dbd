/*
 * Abstract binding that holds a ContentSpannableModel field and, unlike the fixed-count bindings
 * here, lets each subclass choose how many local fields the parent observes.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model4.ContentSpannableModel;

public abstract class BaseModelBinding2 extends ViewDataBinding {
    public static final int emptyIndex = 0;

    public ContentSpannableModel dataModel;

    public BaseModelBinding2(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }
}
