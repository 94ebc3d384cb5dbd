package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with one button and no observed fields (0 local fields).
 */
public abstract class SingleButtonBinding extends ViewDataBinding {

    public static final int transitionId = 0x0;

    public SingleButtonBinding(Object component, View root, Button actionButton) {
        super(component, root, 0);
        this.actionButton = actionButton;
    }

    @NonNull
    public final Button actionButton;
}
