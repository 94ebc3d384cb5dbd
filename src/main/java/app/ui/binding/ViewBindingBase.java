package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import show.grip.R;

/**
 * Shared base that passes the view, local field count and binding component straight to
 * ViewDataBinding.
 */
public abstract class ViewBindingBase extends ViewDataBinding {

    /**
     * Index of the root view in a bindings array.
     */
    public static final int ROOT_INDEX;

    static {
        ROOT_INDEX = 0;
    }

    public ViewBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * Inflates flash_product_control_view, the root-only layout of the flash product flow's router
     * (BelteFenControlFragment). Its binding is EmptyBinding, as the data binder mapper maps that
     * layout: only the root is mapped, and the first bind is forced.
     */
    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.flash_product_control_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        Object[] views = mapBindings(null, root, 1, null, null);
        EmptyBinding binding = new EmptyBinding(null, root, 0);
        ((View) views[0]).setTag(null);
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }
}
