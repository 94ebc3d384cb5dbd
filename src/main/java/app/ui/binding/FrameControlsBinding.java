/*
 * Abstract binding for a layout with a frame, an image button and a title, with no observed
 * fields; inflate() builds its concrete subclass directly instead of going through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameControlsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameView;
    @NonNull
    public final ImageButton buttonView;
    @NonNull
    public final TextView titleView;

    public FrameControlsBinding(Object bc, View root, FrameLayout frameView,
            ImageButton buttonView, TextView titleView) {
        super(bc, root, 0);
        this.frameView = frameView;
        this.buttonView = buttonView;
        this.titleView = titleView;
    }

    /** The limited-quantity guide (layout frame_controls). */
    @NonNull
    public static FrameControlsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the binding is built from that bare root. When
        // attachToParent is true, parent must be non-null for the addView on the next line.
        View root = inflater.inflate(show.grip.R.layout.frame_controls, parent, false);
        if (attachToParent) parent.addView(root);
        return new FrameControlsBindingImpl(null, root);
    }

}
