/*
 * Declares an abstract data binding for two image buttons, play and next, with a ShareState
 * viewModel field that subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ShareState;

public abstract class ToolbarBinding extends ViewDataBinding {

    public ShareState viewModel;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton nextButton;

    public ToolbarBinding(Object _bindingComponent, View _root, ImageButton playButton,
        ImageButton nextButton) {
        // Reserves 2 local observable field slots in ViewDataBinding for subclasses to register
        // observers in.
        super(_bindingComponent, _root, 2);
        this.playButton = playButton;
        this.nextButton = nextButton;
    }

    public abstract void setViewModel(ShareState viewModel);
}
