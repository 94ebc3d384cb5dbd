/*
 * Declares the abstract binding shape for a layout with one TextView and a NamedItem variable,
 * leaving the binding logic to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.NamedItem;

public abstract class TextViewBaseBinding extends ViewDataBinding {

    public static final int NO_ANDROID = 0;

    @NonNull
    public final TextView _sTextView;

    public NamedItem item;

    public TextViewBaseBinding(Object _triggerringTarget, View root, TextView _sTextView) {
        // 0 is the local field count, so this base tracks no observable fields.
        super(_triggerringTarget, root, 0);
        this._sTextView = _sTextView;
    }

    /** A keyword chip's row (keyword_item_view, an ActionRowBinding2). */
    @NonNull
    public static TextViewBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the generated binding for the layout; its generic result is
        // inferred as TextViewBaseBinding.
        return androidx.databinding.DataBindingUtil.inflate(inflater, show.grip.R.layout.keyword_item_view, parent, attachToParent);
    }
}
