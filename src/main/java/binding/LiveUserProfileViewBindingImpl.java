package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout live_user_profile_view; only the presentation DataBinderMapperImpl builds it.
 */
public class LiveUserProfileViewBindingImpl extends LayoutOnlyBinding {

    public LiveUserProfileViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
