/*
 * Abstract data-binding holder for an image button with a title text and an ActionCallback field,
 * plus a static inflate that builds the concrete binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model4.ActionCallback;
import show.grip.R;

public abstract class ToolbarButtonBinding extends ViewDataBinding {

    public static final int NO_ID;

    public ActionCallback model;
    @NonNull
    public final AppCompatImageButton button;
    @NonNull
    public final AppCompatTextView titleText;

    static {
        NO_ID = 0;
    }

    public ToolbarButtonBinding(Object obj, View view, AppCompatImageButton button, AppCompatTextView titleText) {
        super(obj, view, 0);
        this.button = button;
        this.titleText = titleText;
    }

    /** The story carousel's "more" tile: ImageButtonPairBindingImpl on layout more_following_story_item_view. */
    @NonNull
    public static ToolbarButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still lets it supply layout params. The
        // view is added by hand only when asked, so passing a null parent with attachToParent true
        // throws at addView.
        View view = inflater.inflate(R.layout.more_following_story_item_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ImageButtonPairBindingImpl(null, view);
    }
}
