package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout ranking_tab_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class RankingTabItemViewBindingImpl extends LayoutOnlyBinding {

    public RankingTabItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
