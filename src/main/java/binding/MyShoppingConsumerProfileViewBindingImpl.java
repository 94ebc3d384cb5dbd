package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout my_shopping_consumer_profile_view; only the presentation DataBinderMapperImpl builds it.
 */
public class MyShoppingConsumerProfileViewBindingImpl extends LayoutOnlyBinding {

    public MyShoppingConsumerProfileViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
