/*
 * Abstract data binding holding a RecyclerView and a text view for a layout driven by a
 * TitledListState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.TitledListState;

public abstract class ListBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView text;

    public TitledListState viewModel;

    public ListBinding3(Object componentBinding, View root, RecyclerView list, TextView text) {
        // Reserves one tracker in ViewDataBinding for an observable local field.
        super(componentBinding, root, 1);
        this.list = list;
        this.text = text;
    }
}
