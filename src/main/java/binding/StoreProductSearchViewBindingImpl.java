package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout store_product_search_view; only the presentation DataBinderMapperImpl builds it.
 */
public class StoreProductSearchViewBindingImpl extends LayoutOnlyBinding {

    public StoreProductSearchViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
