package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout live_tutorial_view; only the presentation DataBinderMapperImpl builds it.
 */
public class LiveTutorialViewBindingImpl extends LayoutOnlyBinding {

    public LiveTutorialViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
