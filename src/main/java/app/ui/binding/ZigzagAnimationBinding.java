/*
 * Abstract binding holding an icon view and a slide-up animation view. Both are passed in once
 * through the constructor and kept in final fields, and the zero passed to ViewDataBinding means
 * no observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.shared.widget.ZigzagSlideUpAnimationView;

public abstract class ZigzagAnimationBinding extends ViewDataBinding {
    public static final int DEFAULT_DELAY = 0;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ZigzagSlideUpAnimationView animationView;

    public ZigzagAnimationBinding(Object object, View dependencyBag, ImageView iconView, ZigzagSlideUpAnimationView animationView) {
        super(object, dependencyBag, 0);
        this.iconView = iconView;
        this.animationView = animationView;
    }
}
