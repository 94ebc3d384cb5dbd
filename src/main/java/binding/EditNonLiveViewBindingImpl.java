package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout edit_non_live_view; only the presentation DataBinderMapperImpl builds it.
 */
public class EditNonLiveViewBindingImpl extends LayoutOnlyBinding {

    public EditNonLiveViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
