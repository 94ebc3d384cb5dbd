package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout topic_tabs_item_time_deal_product_view; only the presentation DataBinderMapperImpl builds it.
 */
public class TopicTabsItemTimeDealProductViewBindingImpl extends LayoutOnlyBinding {

    public TopicTabsItemTimeDealProductViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
