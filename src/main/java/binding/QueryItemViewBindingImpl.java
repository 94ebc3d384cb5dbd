package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout query_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class QueryItemViewBindingImpl extends LayoutOnlyBinding {

    public QueryItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
