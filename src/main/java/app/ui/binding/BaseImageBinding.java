package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base image binding with no observed fields and no model setter declared here.
 */
public abstract class BaseImageBinding extends ViewDataBinding {

    public app.model4.ThreeStringState model;

    public final @NonNull co.dalleno.common.ui.widget.GlideImageView image;

    public BaseImageBinding(Object _bindingComponent, android.view.View _root, co.dalleno.common.ui.widget.GlideImageView image) {
        // Zero slots, so subclasses cannot register LiveData through this base.
        super(_bindingComponent, _root, 0);
        this.image = image;
    }
}
