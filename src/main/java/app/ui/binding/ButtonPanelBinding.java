/*
 * Holds the views of a panel with a back button, a primary button, a label and two constraint
 * containers, and exposes a FlagScreenState view model. Subclasses store the model in mViewModel
 * through setViewModel, and getViewModel reads it back. The static inflate builds the layout by
 * hand and wraps it in TooltipScreenBinding, attaching it to the parent only when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.FlagScreenState;
import show.grip.R;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    public ButtonPanelBinding(Object bindObj, View root, ImageButton backButton, AppCompatButton primaryButton, TextView label, ConstraintLayout container, ConstraintLayout footer) {
        // Three observable local-field slots are reserved in the base class for this binding's
        // change tracking.
        super(bindObj, root, 3);
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.label = label;
        this.container = container;
        this.footer = footer;
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Written by the subclass's setViewModel and null until that runs, which is why the getter is
     * marked Nullable.
     */
    protected FlagScreenState mViewModel;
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

    @Nullable
    public FlagScreenState getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the comment dialog's layout (comment_dialog_view) and binds it.
     */
    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is only used for layout params here; the view is added to it in the next step
        // when attachToRoot is true, and addView is then called on root.
        View view = inflater.inflate(R.layout.comment_dialog_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // A null binding component is passed, so the subclass is built without a custom
        // DataBindingComponent.
        return new TooltipScreenBinding(null, view);
    }
}
