package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout product_grid_item_product_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ProductGridItemProductViewBindingImpl extends LayoutOnlyBinding {

    public ProductGridItemProductViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
