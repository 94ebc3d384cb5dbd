package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout recommend_user_item_more_view; only the presentation DataBinderMapperImpl builds it.
 */
public class RecommendUserItemMoreViewBindingImpl extends LayoutOnlyBinding {

    public RecommendUserItemMoreViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
