/*
 * Abstract binding for a single image view, with a ViewModelI field and an abstract setViewModel
 * that subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ViewModelI;

public abstract class ImageBinding4 extends ViewDataBinding {

    public ViewModelI viewModel;

    @NonNull
    public final ImageView imageView;

    public ImageBinding4(Object _bindingComponent, View _root, ImageView imageView) {
        // Reserves one observable local field slot.
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
    }

    public abstract void setViewModel(ViewModelI viewModel);

}
