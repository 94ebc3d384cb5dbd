/*
 * Abstract data binding that pairs an icon image view and a text label with an ActionTextItem
 * model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model4.ActionTextItem;

abstract public class IconLabelBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    // views
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView label;

    // data
    public ActionTextItem model;

    public IconLabelBinding(Object bindingComponent, View root,
                               AppCompatImageView icon,
                               TextView label)
    {
        // Zero local observable-field slots are reserved, so no field of the model is observed
        // through this base.
        super(bindingComponent, root, 0);

        this.icon = icon;
        this.label = label;
    }
}
