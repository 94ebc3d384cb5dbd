package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout shorts_curation_more_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ShortsCurationMoreItemViewBindingImpl extends LayoutOnlyBinding {

    public ShortsCurationMoreItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
