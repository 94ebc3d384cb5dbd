/*
 * Abstract binding of a label and an icon to a ContentSpannedCountModel; inflate obtains the
 * concrete binding through DataBindingUtil, which picks the class built for the layout.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;
    
    @NonNull
    public final android.widget.ImageView icon;
    

    // variable values
    public app.model4.ContentSpannedCountModel iconModel;

    /**
     * Reserves no observable slots.
     */
    public IconTextBinding(Object parent, android.view.View root, androidx.appcompat.widget.AppCompatTextView label, android.widget.ImageView icon) {
        super(parent, root, 0);
        this.label = label;
        this.icon = icon;
    }

    public abstract void setIconModel(app.model4.ContentSpannedCountModel contentTexts);

    /** Inflates `dice_result_item_view`. */
    @androidx.annotation.NonNull
    public static IconTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil handles attachToRoot itself, unlike the other inflate methods here,
        // which inflate detached and add the view by hand.
        return androidx.databinding.DataBindingUtil.inflate(inflater, show.grip.R.layout.dice_result_item_view, root, attachToRoot);
    }
}
