/*
 * Base data binding for three TextViews and an ImageView bound to a SpannedClickState model; its
 * inflate builds the concrete UserCardBinding by hand rather than through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import app.model4.SpannedClickState;

public abstract class InfoTextBinding extends ViewDataBinding {

    public static final int sDefaultValue = 0;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    public SpannedClickState model;

    public InfoTextBinding(final Object _bindingComponent, final View _root,
                           final TextView titleText, final ImageView iconImage, final TextView subtitleText,
                           final TextView valueText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /** A noti_item_view_type1 row (UserCardBinding on layout noti_item_view_type1: the notice list row of that type). */
    @NonNull
    public static InfoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false so root supplies only layout parameters; attaching is
        // done below, after the view exists.
        View view = inflater.inflate(2131559092, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // The returned object is a UserCardBinding, so callers get that subclass typed as
        // InfoTextBinding.
        return new UserCardBinding(null, view);
    }
}
