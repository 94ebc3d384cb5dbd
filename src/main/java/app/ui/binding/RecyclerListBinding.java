/*
 * Keeps the root layout, the rounded card and its RecyclerView as final fields for code that fills
 * the list, while five observable slots are reserved for the subclass that implements
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.ListSectionViewModel;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

/**
 * Abstract base for a card with a RecyclerView, bound to a ListSectionViewModel.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final RoundedConstraintLayout card;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout root;
    public ListSectionViewModel viewModel;

    public abstract void setViewModel(ListSectionViewModel listSectionViewModel);

    /**
     * Arguments arrive as root, card and list; the 5 reserves five slots for observed fields.
     */
    public RecyclerListBinding(Object obj, View view, ConstraintLayout constraintLayout, RoundedConstraintLayout roundedConstraintLayout, RecyclerView recyclerView) {
        super(obj, view, 5);
        this.root = constraintLayout;
        this.card = roundedConstraintLayout;
        this.recyclerView = recyclerView;
    }
}
