package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout make_highlight_interaction_view; only the presentation DataBinderMapperImpl builds it.
 */
public class MakeHighlightInteractionViewBindingImpl extends LayoutOnlyBinding {

    public MakeHighlightInteractionViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
