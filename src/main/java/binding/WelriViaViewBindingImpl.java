package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout video_top_banner_view; only the presentation DataBinderMapperImpl builds it.
 */
public class WelriViaViewBindingImpl extends LayoutOnlyBinding {

    public WelriViaViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
