/*
 * Abstract data-binding base for a toolbar holding back, next, play and more buttons, an action
 * button, title, subtitle, duration and position texts, and an included LabelBinding3. The
 * subclass binds them from an ErrorModel through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import errors.ErrorModel;

public abstract class ToolbarActionsBinding extends ViewDataBinding {
    public ErrorModel viewModel;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final ImageButton moreButton;

    /**
     * A nested binding for an included layout rather than a view; its own views are reached
     * through it.
     */
    @NonNull
    public final LabelBinding3 includedBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public ToolbarActionsBinding(Object dataBindingComponent, View root, ImageButton backButton, ImageButton nextButton, ImageButton playButton, TextView titleText, TextView subtitleText, LabelBinding3 includedBar, AppCompatButton actionButton, ImageButton moreButton, TextView durationText, TextView positionText) {

        // 4 reserves four local observable slots for the subclass.
        super(dataBindingComponent, root, 4);

        // Fields are assigned in constructor-argument order. That order differs from the field
        // declaration order, so callers must pass the views as the constructor lists them.
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.includedBar = includedBar;
        this.actionButton = actionButton;
        this.moreButton = moreButton;
        this.durationText = durationText;
        this.positionText = positionText;
    }

    public abstract void setViewModel(ErrorModel viewModel);
}
