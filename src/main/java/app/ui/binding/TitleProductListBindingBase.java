package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.shared.view.TitleBar;

import app.ui.contract.ProductListViewModel;

/**
 * Base binding for a title bar over an included layout; three local fields are reserved for
 * observed values.
 */
public abstract class TitleProductListBindingBase extends ViewDataBinding {
    public static final int sIndex = 0;

    public @NonNull final ImageHeaderBinding includedLayout;
    public @NonNull final TitleBar titleBar;
    public ProductListViewModel mProductListViewModel;

    public TitleProductListBindingBase(Object _bindingComponent, View _root, ImageHeaderBinding includedLayout,
            TitleBar titleBar) {
        super(_bindingComponent, _root, 3);
        this.includedLayout = includedLayout;
        this.titleBar = titleBar;
    }

    public abstract void setProductListViewModel(ProductListViewModel ProductListViewModel);
}
