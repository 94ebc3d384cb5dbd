/*
 * Abstract data-binding base holding an image view and a text view, with a DrawableBinder model
 * that subclasses set in setModel. It reserves no observable slots, so nothing in the model is
 * watched from here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.DrawableBinder;

public abstract class SwitchBindingBase extends ViewDataBinding
{

    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final TextView textView;

    public SwitchBindingBase(final View view, final ImageView imageView, final TextView textView, final Object o) {
        super(o, view, 0);
        this.imageView = imageView;
        this.textView = textView;
    }

    public DrawableBinder model;

    public static final int defaultTag = 0;

    public abstract void setModel(final DrawableBinder drawableBinder);
}
