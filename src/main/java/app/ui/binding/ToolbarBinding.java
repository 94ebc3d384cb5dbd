package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ShareState;

public abstract class ToolbarBinding extends ViewDataBinding {

    public ShareState viewModel;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton closeButton;

    public ToolbarBinding(Object _bindingComponent, View _root, ImageButton backButton,
        ImageButton closeButton) {
        // Reserves 2 observable field slots for the viewModel properties the subclass binds.
        super(_bindingComponent, _root, 2);
        this.backButton = backButton;
        this.closeButton = closeButton;
    }

    /**
     * Implementations store the view model and request a rebind.
     */
    public abstract void setViewModel(ShareState viewModel);
}
