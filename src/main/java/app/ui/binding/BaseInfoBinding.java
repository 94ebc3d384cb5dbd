/*
 * Abstract data-binding base that holds five views of one layout and a public ContentActionModel
 * slot, leaving all binding logic to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentActionModel;

public abstract class BaseInfoBinding extends ViewDataBinding {
    public static final int sDefaultFlag = 0;
    /**
     * The constructor doesn't set viewModel, so it stays null until a subclass or caller assigns
     * it.
     */
    public ContentActionModel viewModel;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView descriptionView;

    public BaseInfoBinding(Object bindingComponent, View root, TextView nameView, TextView labelView, TextView valueView, ImageView imageView, TextView descriptionView) {
        // The trailing 0 is the local field count given to ViewDataBinding, so this base registers
        // no observed LiveData or observable fields of its own.
        super(bindingComponent, root, 0);
        this.nameView = nameView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.imageView = imageView;
        this.descriptionView = descriptionView;
    }
}
