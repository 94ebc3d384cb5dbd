package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout store_item_product_view; only the presentation DataBinderMapperImpl builds it.
 */
public class StoreItemProductViewBindingImpl extends LayoutOnlyBinding {

    public StoreItemProductViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
