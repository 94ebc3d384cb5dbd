/*
 * Abstract binding of a list screen, made of a RecyclerView, a progress bar and an empty-state
 * text, to a RefreshListViewModel; inflate wraps the inflated view in the concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;

    @NonNull
    public final android.widget.TextView emptyText;
    
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    

    // variable values
    public app.ui.contract.RefreshListViewModel listModel;

    /**
     * Root comes first and parent last; six observable slots are reserved for the fields the
     * subclass registers.
     */
    public ListBinding(android.view.View root, android.widget.TextView emptyText, androidx.core.widget.ContentLoadingProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView, Object parent) {
        super(parent, root, 6);
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setListModel(app.ui.contract.RefreshListViewModel listState);

    /** The content list (swipe list, progress, empty text): RefreshListBinding3 on layout content_list_view. */
    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached so that root only supplies layout params; the layout is referenced by
        // a literal resource id rather than an R constant.
        View view = inflater.inflate(2131558720 /* content_list_view, pinned */, root, false);
        // With attachToRoot true, root must be non-null, or the addView call fails.
        if (attachToRoot) {
            root.addView(view);
        }
        return new RefreshListBinding3(null, view);
    }
}
