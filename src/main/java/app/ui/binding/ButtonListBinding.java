/*
 * Holds typed references to a screen's two buttons, icon and RecyclerView, plus the ToolSource it
 * binds; a concrete subclass supplies setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.ToolSource;

public abstract class ButtonListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatButton secondButton;
    public ToolSource viewModel;

    public abstract void setViewModel(ToolSource toolSource);

    public ButtonListBinding(Object obj, View view, AppCompatButton appCompatButton, RecyclerView recyclerView, AppCompatImageView appCompatImageView, AppCompatButton appCompatButton2) {
        // The 2 is how many observable-field slots the ViewDataBinding base reserves. The
        // parameter order (first button, list, icon, second button) differs from the field order,
        // so callers must pass views by position.
        super(obj, view, 2);
        this.firstButton = appCompatButton;
        this.itemList = recyclerView;
        this.iconView = appCompatImageView;
        this.secondButton = appCompatButton2;
    }
}
