package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout grip_streaming_interaction_view, the include that grip_streaming_fragment's binding holds in slot 6.
 */
public abstract class ProductDetailBinding5 extends ViewDataBinding {

    public ProductDetailBinding5(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
