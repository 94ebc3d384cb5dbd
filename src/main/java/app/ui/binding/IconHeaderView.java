/*
 * Abstract data-binding base for a content grid with a progress bar, a RecyclerView and a text
 * view. It holds a ContentListHost model that subclasses bind in setModel. Its inflate wraps the
 * inflated layout in the concrete RefreshRecyclerBinding.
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

import app.ui.contract.ContentListSetup;

public abstract class IconHeaderView extends ViewDataBinding
{

    @NonNull
    public final ContentLoadingProgressBar progressBar;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final TextView textView;

    public IconHeaderView(final View view, final TextView textView, final ContentLoadingProgressBar progressBar, final RecyclerView recyclerView, final Object o) {
        // Reserves six observable slots, 0 to 5. The binding component arrives as the last
        // argument.
        super(o, view, 6);
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public ContentListSetup.ContentListHost model;

    public static final int defaultTag = 0;

    public abstract void setModel(final ContentListSetup.ContentListHost contentListHost);

    /** The content grid (swipe list, progress, empty text): RefreshRecyclerBinding on layout content_grid_view. */
    @NonNull
    public static IconHeaderView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root supplies layout params only. The view is attached by hand just below when
        // attachToRoot is true, and otherwise stays detached.
        View view = inflater.inflate(2131558719 /* content_grid_view, pinned */, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new RefreshRecyclerBinding(null, view);
    }
}
