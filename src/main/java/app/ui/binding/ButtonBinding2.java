package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.IconViewModel;

public abstract class ButtonBinding2 extends ViewDataBinding {
    /**
     * A constant with no reader in this class.
     */
    public static final int defaultId = 0;
    @NonNull
    public final AppCompatButton button;
    public IconViewModel model;

    public ButtonBinding2(Object obj, View view, AppCompatButton appCompatButton) {
        // No observable fields are tracked.
        super(obj, view, 0);
        this.button = appCompatButton;
    }

    /**
     * The concrete binding stores the model and schedules a rebind.
     */
    public abstract void setModel(IconViewModel iconViewModel);
}
