package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout product_history_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ProductHistoryItemViewBindingImpl extends LayoutOnlyBinding {

    public ProductHistoryItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
