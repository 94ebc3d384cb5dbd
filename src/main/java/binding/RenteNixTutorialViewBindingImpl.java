package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout non_live_tutorial_view; only the presentation DataBinderMapperImpl builds it.
 */
public class RenteNixTutorialViewBindingImpl extends LayoutOnlyBinding {

    public RenteNixTutorialViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
