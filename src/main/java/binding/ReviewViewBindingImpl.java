package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout review_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ReviewViewBindingImpl extends LayoutOnlyBinding {

    public ReviewViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
