package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout modify_phone_number_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ModifyPhoneNumberViewBindingImpl extends LayoutOnlyBinding {

    public ModifyPhoneNumberViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
