package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout profile_store_products_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ProfileStoreProductsViewBindingImpl extends LayoutOnlyBinding {

    public ProfileStoreProductsViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
