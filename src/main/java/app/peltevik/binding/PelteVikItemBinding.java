package app.peltevik.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.flipper.peltevik.PelteVikFlipper;

/**
 * Holds the icon, title and subtitle views; each subclass decides in setItem how an item fills
 * them.
 */
public abstract class PelteVikItemBinding extends ViewDataBinding {

    public abstract void setItem(@Nullable PelteVikFlipper.PelteVik item);

    @Nullable
    public PelteVikFlipper.PelteVik item;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Arguments come in icon, title, subtitle order and are stored by name, so callers must keep
     * that order.
     */
    public PelteVikItemBinding(View root, ImageView iconView, TextView titleView, TextView subtitleView, Object dataBindingComponent) {
        super(root, DEFAULT_ID, dataBindingComponent);

        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    public static final int DEFAULT_ID = 0;
}
