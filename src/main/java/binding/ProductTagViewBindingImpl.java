package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout product_tag_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ProductTagViewBindingImpl extends LayoutOnlyBinding {

    public ProductTagViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
