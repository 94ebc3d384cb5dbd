package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout time_deal_product_item_multiple_view; only the presentation DataBinderMapperImpl builds it.
 */
public class TimeDealProductItemMultipleViewBindingImpl extends LayoutOnlyBinding {

    public TimeDealProductItemMultipleViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
