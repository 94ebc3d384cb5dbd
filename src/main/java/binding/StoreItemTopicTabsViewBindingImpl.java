package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout store_item_topic_tabs_view; only the presentation DataBinderMapperImpl builds it.
 */
public class StoreItemTopicTabsViewBindingImpl extends LayoutOnlyBinding {

    public StoreItemTopicTabsViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
