/*
 * Abstract binding that holds a TitleBar view and a ToolbarHeader view model, with setViewModel
 * left to a concrete subclass. Instances are obtained through inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ToolbarHeader;
import show.grip.R;
import show.grip.presentation.shared.view.TitleBar;

public abstract class TitleBarBinding9 extends ViewDataBinding {

    // Assigned in the static initializer, so not a compile-time constant.
    public static final int CLASS_INIT_FLAG;

    @NonNull
    public final TitleBar titleBar;
    public ToolbarHeader viewModel;

    static {
        CLASS_INIT_FLAG = 0;
    }

    public TitleBarBinding9(Object obj, View view, TitleBar titleBar) {
        // One observable local field is tracked for this layout.
        super(obj, view, 1);
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(ToolbarHeader toolbarHeader);

    /** Inflates contents_view, whose mapper case builds TitleBarBinding10. */
    @NonNull
    public static TitleBarBinding9 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the binding registered for this layout and attaches the view to
        // root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.contents_view, root, attachToRoot);
    }
}
