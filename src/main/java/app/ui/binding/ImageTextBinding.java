/*
 * Abstract data-binding holder that pairs an icon and a text view with a nested SimpleBinding,
 * plus a PairIntState model field that has no setter here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.PairIntState;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int dirtyFlagsStatic = 0;
    public PairIntState model;
    @NonNull
    public final SimpleBinding contentHolder;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView textView;

    /**
     * The nested binding comes first and the binding component object last, and one observable
     * local field is declared.
     */
    public ImageTextBinding(SimpleBinding simpleBinding, View view, ImageView imageView, TextView textView, Object obj) {
        super(obj, view, 1);
        this.iconView = imageView;
        this.contentHolder = simpleBinding;
        this.textView = textView;
    }
}
