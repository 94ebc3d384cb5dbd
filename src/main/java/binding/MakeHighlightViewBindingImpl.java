package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout make_highlight_view; only the presentation DataBinderMapperImpl builds it.
 */
public class MakeHighlightViewBindingImpl extends LayoutOnlyBinding {

    public MakeHighlightViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
