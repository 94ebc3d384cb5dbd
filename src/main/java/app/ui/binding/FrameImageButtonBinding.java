/*
 * Abstract data binding exposing a FrameLayout container and an ImageButton named closeButton,
 * with no model variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameImageButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final FrameLayout container;

    public FrameImageButtonBinding(Object obj, View view, FrameLayout frameLayout, ImageButton imageButton) {
        // The frame comes before the button, and no observable field slots are reserved.
        super(obj, view, 0);
        this.container = frameLayout;
        this.closeButton = imageButton;
    }
}
