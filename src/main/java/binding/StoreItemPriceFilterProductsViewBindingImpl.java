package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout store_item_price_filter_products_view; only the presentation DataBinderMapperImpl builds it.
 */
public class StoreItemPriceFilterProductsViewBindingImpl extends LayoutOnlyBinding {

    public StoreItemPriceFilterProductsViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
