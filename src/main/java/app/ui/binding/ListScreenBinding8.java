/*
 * Abstract data binding for a screen with a title, a subtitle, a list and a button, bound to a
 * ListState that generated subclasses receive through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.ListState;

public abstract class ListScreenBinding8 extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView subtitle;

    public ListState viewModel;

    public ListScreenBinding8(Object componentBinding, View root, AppCompatButton button, TextView title, RecyclerView list, TextView subtitle) {
        // Six observable local fields can be tracked by the subclass, one slot each in
        // ViewDataBinding.
        super(componentBinding, root, 6);
        this.button = button;
        this.title = title;
        this.list = list;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(ListState ViewModel);
}
