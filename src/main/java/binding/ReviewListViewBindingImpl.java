package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout review_list_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ReviewListViewBindingImpl extends LayoutOnlyBinding {

    public ReviewListViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
