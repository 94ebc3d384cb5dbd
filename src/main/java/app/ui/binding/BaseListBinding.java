/*
 * Abstract data-binding base for a screen with a title, a subtitle and a RecyclerView, driven by a
 * FormScreenState that subclasses receive through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.FormScreenState;

public abstract class BaseListBinding extends ViewDataBinding {
    public static final int sDefaultFlag = 0;
    public FormScreenState viewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RecyclerView recyclerView;

    public BaseListBinding(Object bindingComponent, View root, TextView titleView, TextView subtitleView, RecyclerView recyclerView) {
        // Six local field slots are reserved here; each is an index a subclass may pass to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 6);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(FormScreenState viewModel);
}
