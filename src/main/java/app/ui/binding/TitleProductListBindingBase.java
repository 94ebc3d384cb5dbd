/*
 * Abstract data binding for a screen pairing a title bar with an included image header binding,
 * driven by a ProductListViewModel. getViewModel and setViewModel are aliases over
 * mProductListViewModel and the abstract setProductListViewModel, and inflate lets DataBindingUtil
 * create the concrete subclass for product_exhibition_view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.shared.view.TitleBar;

import app.ui.contract.ProductListViewModel;

public abstract class TitleProductListBindingBase extends ViewDataBinding {
    public static final int sIndex = 0;

    public @NonNull final ImageHeaderBinding includedLayout;
    public @NonNull final TitleBar titleBar;
    public ProductListViewModel mProductListViewModel;

    public TitleProductListBindingBase(Object _bindingComponent, View _root, ImageHeaderBinding includedLayout,
            TitleBar titleBar) {
        // Three observable field slots are reserved for the subclass.
        super(_bindingComponent, _root, 3);
        this.includedLayout = includedLayout;
        this.titleBar = titleBar;
    }

    public abstract void setProductListViewModel(ProductListViewModel ProductListViewModel);

    /** The title bar's model under the name the product exhibition screen binds it by. */
    public ProductListViewModel getViewModel() {
        return mProductListViewModel;
    }

    public void setViewModel(ProductListViewModel viewModel) {
        // Delegating keeps a single setter, so whatever the subclass does in
        // setProductListViewModel runs for either name.
        setProductListViewModel(viewModel);
    }

    /** The product exhibition screen (product_exhibition_view). */
    public static TitleProductListBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, show.grip.R.layout.product_exhibition_view, root, attachToRoot);
    }
}
