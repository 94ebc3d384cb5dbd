package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout product_tag_item_featured_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ProductBannerViewBindingImpl extends LayoutOnlyBinding {

    public ProductBannerViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
