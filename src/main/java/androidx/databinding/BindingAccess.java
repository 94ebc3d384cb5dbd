package androidx.databinding;

import android.view.View;
import android.util.SparseIntArray;

/**
 * ViewDataBinding's protected steps that a binding's generated constructor runs, for the mapper
 * cases in show.grip.presentation.DataBinderMapperImpl that build their binding in place.
 */
public final class BindingAccess {
    private BindingAccess() {
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    public static void setContainedBinding(ViewDataBinding container, ViewDataBinding included) {
        container.setContainedBinding(included);
    }
}
