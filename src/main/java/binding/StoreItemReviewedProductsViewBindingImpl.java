package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout store_item_reviewed_products_view; only the presentation DataBinderMapperImpl builds it.
 */
public class StoreItemReviewedProductsViewBindingImpl extends LayoutOnlyBinding {

    public StoreItemReviewedProductsViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
