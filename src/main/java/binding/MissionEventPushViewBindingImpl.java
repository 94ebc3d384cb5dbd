package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout mission_event_push_view; only the presentation DataBinderMapperImpl builds it.
 */
public class MissionEventPushViewBindingImpl extends LayoutOnlyBinding {

    public MissionEventPushViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
