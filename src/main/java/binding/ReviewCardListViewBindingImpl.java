package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout review_card_list_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ReviewCardListViewBindingImpl extends LayoutOnlyBinding {

    public ReviewCardListViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
