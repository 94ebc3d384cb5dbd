package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout topic_tabs_item_edited_product_view; only the presentation DataBinderMapperImpl builds it.
 */
public class TopicTabsItemEditedProductViewBindingImpl extends LayoutOnlyBinding {

    public TopicTabsItemEditedProductViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
