package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables: it only exposes its root view.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public SimpleBinding(Object _bindingComponent, View _root, View rootView) {
        // Zero observable slots, since nothing here is bound.
        super(_bindingComponent, _root, 0);
        this.rootView = rootView;
    }

    @NonNull
    public final View rootView;
}
