/*
 * Wraps a dialog layout made of a root frame holding a close button and two text views. The static
 * inflate builds the layout, looks up the children and returns them inside CardActionBinding, a
 * concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import show.grip.R;

public abstract class FrameButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView secondText;

    public FrameButtonBinding(Object obj, View view, FrameLayout frameLayout2, ImageButton imageButton, TextView textView, TextView textView2) {
        // Zero observable-field slots are reserved, so nothing in this binding is observed for
        // changes.
        super(obj, view, 0);
        this.frameLayout = frameLayout2;
        this.closeButton = imageButton;
        this.firstText = textView;
        this.secondText = textView2;
    }

    /** The root frame: the dialog's background, which a screen may make tappable. */
    @NonNull
    public FrameLayout getBackground() {
        return frameLayout;
    }

    /**
     * Inflates the live streamer's bad-network dialog (grip_live_bad_network_dialog). The layout binds
     * nothing, so its views are looked up by id.
     */
    @NonNull
    public static FrameButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast only holds if the layout's root element is a FrameLayout; otherwise it throws
        // ClassCastException. Inflating without attaching lets root supply layout params only.
        FrameLayout frame = (FrameLayout) inflater.inflate(R.layout.grip_live_bad_network_dialog, root, false);
        if (attachToRoot) {
            root.addView(frame);
        }
        // The frame is passed both as the root view and as the frame argument. findViewById
        // returns null for any of these ids missing from the layout, and that null would end up in
        // a @NonNull field.
        return new CardActionBinding(null, frame, frame, frame.findViewById(R.id.close_button),
                frame.findViewById(R.id.title_text), frame.findViewById(R.id.message_text));
    }
}
