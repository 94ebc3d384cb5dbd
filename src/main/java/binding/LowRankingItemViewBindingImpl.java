package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout low_ranking_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class LowRankingItemViewBindingImpl extends LayoutOnlyBinding {

    public LowRankingItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
