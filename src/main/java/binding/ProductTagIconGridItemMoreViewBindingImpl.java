package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout product_tag_icon_grid_item_more_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ProductTagIconGridItemMoreViewBindingImpl extends LayoutOnlyBinding {

    public ProductTagIconGridItemMoreViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
