package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.FlagScreenState;

/**
 * Base binding for a panel with a back button, a primary button, a label and two layouts.
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {

    public ButtonPanelBinding(Object bindObj, View root, ImageButton backButton, AppCompatButton primaryButton, TextView label, ConstraintLayout container, ConstraintLayout footer) {
        // 3 is the literal handed to ViewDataBinding and must match the subclass.
        super(bindObj, root, 3);
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.label = label;
        this.container = container;
        this.footer = footer;
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * This is null until setViewModel is called, so subclass bindings must handle the unset state.
     */
    public FlagScreenState viewModel;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final ConstraintLayout footer;

    public abstract void setViewModel(FlagScreenState screenState);
}
