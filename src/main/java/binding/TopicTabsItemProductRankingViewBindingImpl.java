package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout topic_tabs_item_product_ranking_view; only the presentation DataBinderMapperImpl builds it.
 */
public class TopicTabsItemProductRankingViewBindingImpl extends LayoutOnlyBinding {

    public TopicTabsItemProductRankingViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
