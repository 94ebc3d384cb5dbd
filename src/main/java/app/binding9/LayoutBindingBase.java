/*
 * Abstract data-binding base keeping final references to a container, title, subtitle and action
 * button for subclasses.
 */
package app.binding9;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView title;

    public LayoutBindingBase(View root, Button actionButton, FrameLayout container, TextView title, TextView subtitle, Object component) {
        // The component, last in this signature, goes first to ViewDataBinding, and zero means no
        // observable fields are tracked.
        super(component, root, 0);
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.actionButton = actionButton;
    }

}
