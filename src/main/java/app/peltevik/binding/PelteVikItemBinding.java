/*
 * An abstract binding for the item row that holds the icon, title and subtitle views and the
 * current item. Its static inflate builds the row view and returns the concrete flipper-item
 * binding. Subclasses implement setItem to store the item and schedule a rebind.
 */
package app.peltevik.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.flipper.peltevik.PelteVikFlipper;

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

    public PelteVikItemBinding(View root, ImageView iconView, TextView titleView, TextView subtitleView, Object dataBindingComponent) {
        // DEFAULT_ID, which is 0, is passed as the binding's local field count.
        super(dataBindingComponent, root, DEFAULT_ID);

        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    public static final int DEFAULT_ID = 0;

    /**
     * Inflates the notice board's item row (layout noti_board) and binds its three views.
     */
    @NonNull
    public static PelteVikItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached so it can be added by hand below, while a non-null root
        // still supplies its layout params.
        View view = inflater.inflate(show.grip.R.layout.noti_board, root, false);
        // The view is attached only on request and only when a parent exists; with a null root it
        // stays detached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Each view is found by id in the inflated row, and the binding component is null.
        return new PelteVikFlipperItemViewBinding(view, view.findViewById(show.grip.R.id.noti_board_icon),
                view.findViewById(show.grip.R.id.noti_board_title), view.findViewById(show.grip.R.id.noti_board_subtitle), null);
    }
}
