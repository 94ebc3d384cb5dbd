package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout store_item_banner_view; only the presentation DataBinderMapperImpl builds it.
 */
public class StoreItemBannerViewBindingImpl extends LayoutOnlyBinding {

    public StoreItemBannerViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
