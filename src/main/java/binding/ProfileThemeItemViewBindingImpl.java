package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout profile_theme_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ProfileThemeItemViewBindingImpl extends LayoutOnlyBinding {

    public ProfileThemeItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
