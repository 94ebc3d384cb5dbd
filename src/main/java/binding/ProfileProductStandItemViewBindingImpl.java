package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout profile_product_stand_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ProfileProductStandItemViewBindingImpl extends LayoutOnlyBinding {

    public ProfileProductStandItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
