/*
 * Abstract data binding for a row holding one AppCompatButton, with an IconViewModel slot that a
 * subclass fills through setModel. Its inflate factory builds the game_item_view layout and wraps
 * it in ButtonDrawableBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.IconViewModel;
import show.grip.R;

public abstract class ButtonBinding2 extends ViewDataBinding {
    public static final int defaultId = 0;
    @NonNull
    public final AppCompatButton button;
    public IconViewModel model;

    public ButtonBinding2(Object obj, View view, AppCompatButton appCompatButton) {
        // Zero observable field slots are reserved, so this binding watches no observable fields
        // of its own.
        super(obj, view, 0);
        this.button = appCompatButton;
    }

    public abstract void setModel(IconViewModel iconViewModel);

    /** The game list row (`game_item_view`, DataBinderMapperImpl case 159). */
    public static ButtonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so the view can be added by hand below; when attachToRoot is
        // true, root must be non-null because addView is called on it.
        View view = inflater.inflate(R.layout.game_item_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new ButtonDrawableBinding(null, view);
    }
}
