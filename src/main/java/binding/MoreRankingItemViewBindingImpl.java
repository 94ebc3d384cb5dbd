package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout more_ranking_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class MoreRankingItemViewBindingImpl extends LayoutOnlyBinding {

    public MoreRankingItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
