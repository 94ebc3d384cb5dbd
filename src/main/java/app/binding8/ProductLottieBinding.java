/*
 * Holds a ConstraintLayout root with an icon, an animation view and a text label. The constructor
 * stores the four views as passed and getRoot returns the root, so callers must find the children
 * themselves.
 */
package app.binding8;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.FixedLottieAnimationView;

public final class ProductLottieBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    /**
     * Typed as FixedLottieAnimationView, so only that widget or a subclass fits this field.
     */
    @NonNull
    public final FixedLottieAnimationView animation;
    @NonNull
    public final TextView label;

    public ProductLottieBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull FixedLottieAnimationView animation, @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.animation = animation;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
