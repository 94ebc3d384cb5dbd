package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout search_suggest_short_cut_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class SearchSuggestShortCutItemViewBindingImpl extends LayoutOnlyBinding {

    public SearchSuggestShortCutItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
