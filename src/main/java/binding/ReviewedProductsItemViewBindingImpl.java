package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout reviewed_products_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ReviewedProductsItemViewBindingImpl extends LayoutOnlyBinding {

    public ReviewedProductsItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
