package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the product list that store_item_new_products_view includes; the presentation
 * DataBinderMapperImpl reads the include as this type.
 */
public abstract class NewProductsListBinding extends ViewDataBinding {

    protected NewProductsListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
