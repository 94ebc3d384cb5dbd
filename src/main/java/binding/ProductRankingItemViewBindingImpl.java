package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout product_ranking_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ProductRankingItemViewBindingImpl extends LayoutOnlyBinding {

    public ProductRankingItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
