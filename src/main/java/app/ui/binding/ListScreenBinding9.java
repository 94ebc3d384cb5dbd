/*
 * Abstract binding base for a list screen layout. It holds a RecyclerView, an empty-state
 * TextView, a LinearLayout content area, a ContentLoadingProgressBar and a TitleBar, and passes 0
 * to the base constructor, reserving no observable slots. inflate delegates to DataBindingUtil,
 * which creates the concrete binding class registered for R.layout.category_contents_view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import show.grip.R;
import show.grip.presentation.shared.view.TitleBar;

public abstract class ListScreenBinding9 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListScreenBinding9(Object obj, View view, RecyclerView recyclerView, TextView textView, LinearLayout linearLayout, ContentLoadingProgressBar contentLoadingProgressBar, TitleBar titleBar) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.emptyView = textView;
        this.contentLayout = linearLayout;
        this.progressBar = contentLoadingProgressBar;
        this.titleBar = titleBar;
    }

    // The category contents screen's layout (RecyclerPageBinding).
    @NonNull
    public static ListScreenBinding9 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate adds the view to root when attachToRoot is true and returns the
        // binding for the layout's root view. The generic return type casts it to this class.
        return DataBindingUtil.inflate(inflater, R.layout.category_contents_view, root, attachToRoot);
    }
}
