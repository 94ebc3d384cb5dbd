/*
 * Abstract data-binding base holding a single Button, with a static factory that inflates the
 * login help dialog and returns a concrete SingleButtonBinding2 ready for its first bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAccess;
import androidx.databinding.ViewDataBinding;

import show.grip.R;

public abstract class SingleButtonBinding extends ViewDataBinding {

    public static final int transitionId = 0x0;

    public SingleButtonBinding(Object component, View root, Button actionButton) {
        super(component, root, 0);
        this.actionButton = actionButton;
    }

    @NonNull
    public final Button actionButton;

    /** The login help dialog (`login_help_dialog`), built as DataBinderMapperImpl's case 211 builds it. */
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.login_help_dialog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // Five slots are mapped: the button is read from slot 4 and the root view from slot 0,
        // using SingleButtonBinding2's id map.
        Object[] bindings = BindingAccess.mapBindings(null, view, 5, null, SingleButtonBinding2.sViewsWithIds);
        SingleButtonBinding2 binding = new SingleButtonBinding2(null, view, (Button) bindings[4]);
        // All bits start set, then invalidateAll resets them and schedules the first bind before
        // the binding is returned.
        binding.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }
}
