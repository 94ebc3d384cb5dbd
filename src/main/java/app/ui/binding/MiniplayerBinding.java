/*
 * Abstract data-binding holder pairing a ComposeView with a MinifyLayout and a PreviewContract
 * view model; inflate builds the main_nav_view layout and returns a MinifyLayoutBinding over it,
 * with no binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.PreviewContract;
import show.grip.R;
import show.grip.presentation.shared.widget.miniplayer.MinifyLayout;

public abstract class MiniplayerBinding
extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final MinifyLayout minifyLayout;
    public PreviewContract viewModel;

    public MiniplayerBinding(Object bindingComponent, View root, ComposeView composeView, MinifyLayout minifyLayout) {
        super(bindingComponent, root, 4);
        this.composeView = composeView;
        this.minifyLayout = minifyLayout;
    }

    public abstract void setViewModel(PreviewContract viewModel);

    @NonNull
    public static MiniplayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Here root only supplies layout parameters. When attachToRoot is true the view is added
        // explicitly below, so root must then be non-null.
        View view = inflater.inflate(R.layout.main_nav_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new MinifyLayoutBinding(null, view);
    }
}
