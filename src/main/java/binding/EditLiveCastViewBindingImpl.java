package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout edit_live_cast_view; only the presentation DataBinderMapperImpl builds it.
 */
public class EditLiveCastViewBindingImpl extends LayoutOnlyBinding {

    public EditLiveCastViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
