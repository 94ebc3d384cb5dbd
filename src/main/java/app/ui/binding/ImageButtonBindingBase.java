package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model4.ActionCallback;

/**
 * Base binding of an image button with a title that ImageButtonPairBindingImpl runs an
 * ActionCallback from.
 */
public abstract class ImageButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton button;
    @NonNull
    public final AppCompatTextView titleText;

    protected ActionCallback model;

    public ImageButtonBindingBase(Object _bindingComponent, View _root, AppCompatImageButton button,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.titleText = titleText;
    }
}
