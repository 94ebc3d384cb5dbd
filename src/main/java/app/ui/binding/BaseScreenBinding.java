package app.ui.binding;

import android.view.View;

/**
 * Common base for screen bindings. localFieldCount is the number of observable slots a subclass
 * may register.
 */
public abstract class BaseScreenBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public BaseScreenBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
