/*
 * Abstract data-binding base for a layout with an image view and a nested footer view. It exposes
 * a toolbar-state view model through an abstract setter, which a subclass implements, and a plain
 * getter that returns the stored field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ToolbarState;

public abstract class ImageHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ActionFooterView headerBinding;

    public ToolbarState mViewModel;

    public ImageHeaderBinding(Object _bindingComponent, View _root,
                              ImageView imageView, ActionFooterView headerBinding) {
        super(_bindingComponent, _root, 5);
        this.imageView = imageView;
        this.headerBinding = headerBinding;
    }

    public abstract void setViewModel(ToolbarState viewModel);

    public ToolbarState getViewModel() {
        return mViewModel;
    }
}
