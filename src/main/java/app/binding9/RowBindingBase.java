/*
 * Abstract data-binding base holding final references to a row container, an icon and three text
 * views for subclasses.
 */
package app.binding9;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class RowBindingBase extends ViewDataBinding {

    public static final int flagNone = 0;

    @NonNull
    public final LinearLayoutCompat rowContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView primaryText;

    /**
     * Callers must follow this parameter order, not the order the fields are declared in.
     */
    public RowBindingBase(Object obj, View root, TextView titleView, ImageView iconView, LinearLayoutCompat rowContainer, TextView primaryText, TextView secondaryText) {
        // flagNone is the local observable-field count, so zero means ViewDataBinding tracks no
        // fields for this binding.
        super(obj, root, flagNone);
        this.titleView = titleView;
        this.iconView = iconView;
        this.rowContainer = rowContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
