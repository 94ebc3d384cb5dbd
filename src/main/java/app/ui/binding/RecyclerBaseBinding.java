/*
 * Abstract base that holds a RecyclerView and an AdapterItemsState for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.AdapterItemsState;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    // variables
    public AdapterItemsState viewModel;
    // views
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        // Reserves two local observable slots for the LiveData registrations of subclasses.
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
    }

}
