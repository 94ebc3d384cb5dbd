package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout topic_tabs_item_banner_view; only the presentation DataBinderMapperImpl builds it.
 */
public class TopicTabsItemBannerViewBindingImpl extends LayoutOnlyBinding {

    public TopicTabsItemBannerViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
