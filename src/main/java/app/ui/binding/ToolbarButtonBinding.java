package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model4.ActionCallback;

/**
 * Exposes the model field for subclasses to fill; no binding logic lives here.
 */
public abstract class ToolbarButtonBinding extends ViewDataBinding {

    /**
     * Zero stands for no id.
     */
    public static final int NO_ID;

    public ActionCallback model;
    @NonNull
    public final AppCompatImageButton button;
    @NonNull
    public final AppCompatTextView titleText;

    static {
        NO_ID = 0;
    }

    public ToolbarButtonBinding(Object obj, View view, AppCompatImageButton button, AppCompatTextView titleText) {
        super(obj, view, 0);
        this.button = button;
        this.titleText = titleText;
    }
}
