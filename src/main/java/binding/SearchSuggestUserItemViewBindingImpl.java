package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout search_suggest_user_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class SearchSuggestUserItemViewBindingImpl extends LayoutOnlyBinding {

    public SearchSuggestUserItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
