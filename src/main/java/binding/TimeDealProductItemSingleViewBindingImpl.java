package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout time_deal_product_item_single_view; only the presentation DataBinderMapperImpl builds it.
 */
public class TimeDealProductItemSingleViewBindingImpl extends LayoutOnlyBinding {

    public TimeDealProductItemSingleViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
