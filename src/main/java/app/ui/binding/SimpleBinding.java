/*
 * Binding for the badge_view layout, holding one view, badgeView, and no observable slots. Both
 * static bind methods attach it to an already inflated view through ViewDataBinding.bind with that
 * layout id and cast the result to SimpleBinding. The one-argument form uses the default
 * component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import show.grip.R;

public abstract class SimpleBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public SimpleBinding(Object _bindingComponent, View _root, View badgeView) {
        super(_bindingComponent, _root, 0);
        this.badgeView = badgeView;
    }

    @NonNull
    public final View badgeView;

    /** Binds a view inflated from badge_view (e.g. where it is included). */
    @NonNull
    public static SimpleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleBinding bind(@NonNull View view, Object component) {
        return (SimpleBinding) bind(component, view, R.layout.badge_view);
    }
}
