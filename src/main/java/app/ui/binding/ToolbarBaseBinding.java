package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ToolbarBinding5: a frame with a close button and a text, and no observable fields.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView textView;

    public ToolbarBaseBinding(Object bindingComponent, View root, FrameLayout frameLayout, ImageButton closeButton, TextView textView) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.closeButton = closeButton;
        this.textView = textView;
    }
}
