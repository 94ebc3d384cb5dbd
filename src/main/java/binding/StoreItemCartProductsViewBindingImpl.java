package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout store_item_cart_products_view; only the presentation DataBinderMapperImpl builds it.
 */
public class StoreItemCartProductsViewBindingImpl extends LayoutOnlyBinding {

    public StoreItemCartProductsViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
