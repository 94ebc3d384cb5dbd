package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.HeaderListState;

/**
 * Base for a titled list item; the 1 passed to super is the observable slot the subclass uses for
 * the model's payload LiveData.
 */
public abstract class BaseTitledListItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    public HeaderListState viewModel;

    public BaseTitledListItemBinding(Object bindingComponent, View root, RecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
