package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.PreviewContract;
import show.grip.presentation.shared.widget.miniplayer.MinifyLayout;

/**
 * Binding for the miniplayer layout, which hosts a ComposeView inside a MinifyLayout.
 */
public abstract class MiniplayerBinding
extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final MinifyLayout minifyLayout;
    public PreviewContract viewModel;

    public MiniplayerBinding(Object bindingComponent, View root, ComposeView composeView, MinifyLayout minifyLayout) {
        // 4 is the number of observable local fields that the subclass registers.
        super(bindingComponent, root, 4);
        this.composeView = composeView;
        this.minifyLayout = minifyLayout;
    }

    public abstract void setViewModel(PreviewContract viewModel);
}
