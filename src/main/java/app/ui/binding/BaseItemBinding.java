package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for item bindings holding an image holder and its list position; subclasses supply the
 * setters.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    /**
     * Boxed so null can mean no position set.
     */
    public java.lang.Integer position;

    public app.model4.BelteFenImageHolder item;

    public BaseItemBinding(View view, int i, Object object) {
        super(view, i, object);
    }

    public abstract void setItem(app.model4.BelteFenImageHolder item);

    public abstract void setPosition(java.lang.Integer position);
}
