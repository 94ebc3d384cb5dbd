package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout personal_info_view; only the presentation DataBinderMapperImpl builds it.
 */
public class PersonalInfoViewBindingImpl extends LayoutOnlyBinding {

    public PersonalInfoViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
