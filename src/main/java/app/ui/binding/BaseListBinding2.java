/*
 * Declares the list screen views (progress bar, empty-state text and RecyclerView) and a
 * ToggleStateSource model slot, leaving setModel to the subclass that binds them.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseListBinding2 extends ViewDataBinding {

    public app.ui.contract.ToggleStateSource model;

    public final @NonNull androidx.core.widget.ContentLoadingProgressBar progress;

    public final @NonNull android.widget.TextView emptyText;

    public final @NonNull androidx.recyclerview.widget.RecyclerView recyclerView;

    public BaseListBinding2(android.view.View root, android.widget.TextView emptyText, androidx.core.widget.ContentLoadingProgressBar progress, androidx.recyclerview.widget.RecyclerView recyclerView, Object _bindingComponent) {
        // Reserves five observable-field slots for the subclass's LiveData or observable
        // registrations.
        super(_bindingComponent, root, 5);
        this.progress = progress;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(app.ui.contract.ToggleStateSource model);
}
