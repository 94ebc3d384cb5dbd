package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout rounded_filter_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class RoundedFilterItemViewBindingImpl extends LayoutOnlyBinding {

    public RoundedFilterItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
