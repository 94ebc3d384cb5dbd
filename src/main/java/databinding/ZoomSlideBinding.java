/*
 * Inflates or wraps the zoom_slide layout and binds its seek bar and its label. inflate delegates
 * to bind, which checks that both views exist before building the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

/**
 * View binding of the zoom slide dialog (zoom_slide): the zoom seek bar and its "x" label.
 */
public final class ZoomSlideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView label;

    private ZoomSlideBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar, @NonNull TextView label) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZoomSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; adding it afterward when
        // attachToParent is true requires a non-null parent.
        View root = inflater.inflate(R.layout.zoom_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZoomSlideBinding bind(@NonNull View rootView) {
        SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        // Either view missing fails with the same message, which does not say which id was absent.
        if (seekBar == null || label == null) {
            throw new NullPointerException("Missing required view in zoom_slide");
        }
        // The root must be a LinearLayout; any other type throws ClassCastException here.
        return new ZoomSlideBinding((LinearLayout) rootView, seekBar, label);
    }
}
