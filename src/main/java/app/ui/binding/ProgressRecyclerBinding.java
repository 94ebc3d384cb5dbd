/*
 * Abstract binding over a ContentLoadingProgressBar and a RecyclerView driven by a
 * ListScreenState2 view model; subclasses implement setViewModel, and inflate builds the concrete
 * subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ProgressRecyclerBinding extends LayoutBinding {
    public static final int DEFAULT_ID = 0;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Left null by the constructor; nothing in this class assigns it.
     */
    public app.ui.contract.ListScreenState2 viewModel;

    public ProgressRecyclerBinding(Object bindingComponent, View view, androidx.core.widget.ContentLoadingProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, view, 3);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /** Inflates `category_selection_view` (a progress bar over a list). */
    public static ProgressRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, show.grip.R.layout.category_selection_view, parent, attachToParent);
    }

    /**
     * Abstract, so each subclass decides how a new ListScreenState2 reaches the views.
     */
    public abstract void setViewModel(app.ui.contract.ListScreenState2 listScreenState2);
}
