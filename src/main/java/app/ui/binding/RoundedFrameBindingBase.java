/*
 * Abstract data binding holding a single rounded frame container and a ContentMediaSourceModel
 * field; it passes zero observable field slots to ViewDataBinding and leaves all binding logic to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.RoundedFrameLayout;

import app.model4.ContentMediaSourceModel;

public abstract class RoundedFrameBindingBase extends ViewDataBinding {
    public static final int sIndex = 0;

    public @NonNull final RoundedFrameLayout container;
    public ContentMediaSourceModel mContentMediaSourceModel;

    public RoundedFrameBindingBase(Object _bindingComponent, View _root, RoundedFrameLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
