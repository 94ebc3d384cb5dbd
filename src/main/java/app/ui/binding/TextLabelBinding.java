/*
 * Abstract binding holding a single label view and a content-action model field; the zero passed
 * to ViewDataBinding means it observes no local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentActionListModel;

public abstract class TextLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;
    public ContentActionListModel model;

    public TextLabelBinding(Object object, View dependencyBag, TextView labelView) {
        super(object, dependencyBag, 0);
        this.labelView = labelView;
    }
}
