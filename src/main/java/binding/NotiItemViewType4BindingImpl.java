package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout noti_item_view_type4; only the presentation DataBinderMapperImpl builds it.
 */
public class NotiItemViewType4BindingImpl extends LayoutOnlyBinding {

    public NotiItemViewType4BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
