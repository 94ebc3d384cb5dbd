package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout media_tab_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class MediaTabItemViewBindingImpl extends LayoutOnlyBinding {

    public MediaTabItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
