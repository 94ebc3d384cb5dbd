/*
 * Holds an icon ImageView and a TextView for a ContentOptionModel kept in mData; unlike its
 * siblings, the constructor takes the root first and the binding component last, and it gives the
 * base class one observable slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentOptionModel;

public abstract class ImageTextBinding5 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public ContentOptionModel mData;

    static {
        DEFAULT_ID = 0;
    }

    public ImageTextBinding5(View _root, ImageView iconView, TextView textView, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.iconView = iconView;
        this.textView = textView;
    }

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView iconView;
}
