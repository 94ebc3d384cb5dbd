package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout tab_category_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class TabCategoryItemViewBindingImpl extends LayoutOnlyBinding {

    public TabCategoryItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
