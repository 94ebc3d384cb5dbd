/*
 * Declares two text views and a VisibilitySource model slot for a binding whose subclass
 * implements setModel, with two observable-field slots reserved.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {

    public app.ui.contract.VisibilitySource model;

    public final @NonNull android.widget.TextView textPrimary;

    public final @NonNull android.widget.TextView textSecondary;

    public BaseTextBinding(Object _bindingComponent, android.view.View _root, android.widget.TextView textPrimary, android.widget.TextView textSecondary) {
        super(_bindingComponent, _root, 2);
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    public abstract void setModel(app.ui.contract.VisibilitySource model);

    /** The bottom-aligned tip dialog (bottom_aligned_tip_dialog, bound by TwoTextBinding2). */
    public static BaseTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate looks up the binding class mapped to this layout and handles
        // attaching to root; the result is returned typed as BaseTextBinding without a check here.
        return androidx.databinding.DataBindingUtil.inflate(inflater, show.grip.R.layout.bottom_aligned_tip_dialog, root, attachToRoot);
    }
}
