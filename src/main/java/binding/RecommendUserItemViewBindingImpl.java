package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout recommend_user_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class RecommendUserItemViewBindingImpl extends LayoutOnlyBinding {

    public RecommendUserItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
