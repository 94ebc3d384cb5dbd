/*
 * Base data binding exposing one TextView, bound to a ContentFlagModel through the setModel that
 * subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentFlagModel;

public abstract class SingleTextBinding extends ViewDataBinding {

    public static final int sDefaultValue = 0;

    @NonNull
    public final TextView textView;
    public ContentFlagModel model;

    public SingleTextBinding(final Object _bindingComponent, final View _root,
                             final TextView textView) {
        // No observable local fields are reserved, so no model value is watched for changes.
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public abstract void setModel(ContentFlagModel ViewModel);

}
