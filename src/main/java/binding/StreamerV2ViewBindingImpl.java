package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout streamer_v2_view; only the presentation DataBinderMapperImpl builds it.
 */
public class StreamerV2ViewBindingImpl extends LayoutOnlyBinding {

    public StreamerV2ViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
