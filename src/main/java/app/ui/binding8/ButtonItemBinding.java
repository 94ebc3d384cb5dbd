/*
 * Holds direct references to the four views of one layout: a root ConstraintLayout, an image, a
 * button and a label. getRoot gives back the root.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final TextView label;

    /**
     * Only stores the given views; it does no inflation or lookup, so the caller must pass all
     * four non-null and in this order.
     */
    public ButtonItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatButton appCompatButton, @NonNull TextView textView) {
        this.rootLayout = constraintLayout;
        this.icon = appCompatImageView;
        this.button = appCompatButton;
        this.label = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same layout that was passed as the first constructor argument.
        return rootLayout;
    }
}
