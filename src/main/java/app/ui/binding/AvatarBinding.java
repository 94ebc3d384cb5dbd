/*
 * Abstract binding for a layout with one ImageView and a ContentPlayerControlModel view model
 * field; the 2 passed to the parent is the number of local fields it can observe.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentPlayerControlModel;

public abstract class AvatarBinding extends ViewDataBinding {
    public static final int emptyIndex = 0;
    @NonNull
    public final ImageView imageView;

    public ContentPlayerControlModel viewModel;

    public AvatarBinding(Object component, View view, ImageView imageView) {
        super(component, view, 2);
        this.imageView = imageView;
    }
}
