package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout live_resume_view; only the presentation DataBinderMapperImpl builds it.
 */
public class LiveResumeViewBindingImpl extends LayoutOnlyBinding {

    public LiveResumeViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
