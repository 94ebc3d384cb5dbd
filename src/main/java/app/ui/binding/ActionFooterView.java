/*
 * Abstract data-binding base for a list screen that holds a progress bar, a message text view and
 * a RecyclerView, and binds them to a ListViewModel through setModel. Its static inflate builds
 * the layout's view and wraps it in the concrete RefreshListBinding2.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.ListViewModel;

public abstract class ActionFooterView extends ViewDataBinding
{

    @NonNull
    public final ContentLoadingProgressBar progressBar;
    
    @NonNull
    public final TextView textView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The binding component comes in as the last argument, after the three child views, and goes
     * first to the ViewDataBinding constructor.
     */
    public ActionFooterView(final View view, final TextView textView, final ContentLoadingProgressBar progressBar, final RecyclerView recyclerView, final Object o) {
        // 5 is the number of observable fields the subclass tracks in onFieldChange slots.
        super(o, view, 5);
        this.progressBar = progressBar;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    public ListViewModel model;

    public static final int defaultTag = 0;

    public abstract void setModel(final ListViewModel listViewModel);

    /** The product list (swipe list, progress, message text): RefreshListBinding2 on layout product_list_view. */
    @NonNull
    public static ActionFooterView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root is passed only so LayoutInflater can build layout params for it. Attaching happens
        // by hand just below, so a false attachToRoot leaves the view detached for the caller to
        // add.
        View view = inflater.inflate(2131559137 /* product_list_view, pinned */, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new RefreshListBinding2(null, view);
    }
}
