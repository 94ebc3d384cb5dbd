package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.ListViewModel;

/**
 * Base binding for a progress bar, a text view and a list driven by a ListViewModel.
 */
public abstract class ActionFooterView extends ViewDataBinding
{

    @NonNull
    public final ContentLoadingProgressBar progressBar;
    
    @NonNull
    public final TextView textView;

    @NonNull
    public final RecyclerView recyclerView;

    public ActionFooterView(final View view, final TextView textView, final ContentLoadingProgressBar progressBar, final RecyclerView recyclerView, final Object o) {
        // 5 is the number of observable fields the subclass tracks in onFieldChange slots.
        super(o, view, 5);
        this.progressBar = progressBar;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    public ListViewModel model;

    public static final int defaultTag = 0;

    /**
     * Subclasses store the model, mark it dirty and request a rebind.
     */
    public abstract void setModel(final ListViewModel listViewModel);
}
