package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout streamer_view; only the presentation DataBinderMapperImpl builds it.
 */
public class StreamerViewBindingImpl extends LayoutOnlyBinding {

    public StreamerViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
