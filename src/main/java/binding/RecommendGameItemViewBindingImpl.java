package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout recommend_game_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class RecommendGameItemViewBindingImpl extends LayoutOnlyBinding {

    public RecommendGameItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
