package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout settings_view; only the presentation DataBinderMapperImpl builds it.
 */
public class SettingsViewBindingImpl extends LayoutOnlyBinding {

    public SettingsViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
