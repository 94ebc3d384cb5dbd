package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout tab_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class TabItemViewBindingImpl extends LayoutOnlyBinding {

    public TabItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
