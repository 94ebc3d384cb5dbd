/*
 * Abstract binding for an item with an image, a title and a nested SimpleBinding, exposing a
 * ContentImageModel variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentImageModel;

public abstract class ItemImageTextBinding extends ViewDataBinding {

    @NonNull
    public final SimpleBinding presenter;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    public ContentImageModel viewModel;

    public final static int layoutId = 0;

    /**
     * The component comes last here but is passed first to the superclass, along with 1 observable
     * field slot.
     */
    public ItemImageTextBinding(SimpleBinding presenter, View view, ImageView imageView, TextView titleLabel, Object component) {
        super(component, view, 1);
        this.presenter = presenter;
        this.imageView = imageView;
        this.titleView = titleLabel;
    }
}
