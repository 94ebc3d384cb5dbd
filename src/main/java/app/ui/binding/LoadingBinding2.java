/*
 * Abstract binding that holds a progress bar plus two nested bindings, ImageBinding4 for content
 * and SearchResultsBinding for errors, driven by a RootContract. Its static inflate builds the
 * concrete ContentPlayerBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.RootContract;

public abstract class LoadingBinding2 extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final ImageBinding4 contentView;

    @NonNull
    public final SearchResultsBinding errorView;

    public RootContract viewModel;

    public final static int layoutId = 0;

    public LoadingBinding2(Object component, View view, ContentLoadingProgressBar progress, ImageBinding4 imageBinding, SearchResultsBinding searchResults) {
        // Reserves 4 observable field slots for the subclass.
        super(component, view, 4);
        this.progressBar = progress;
        this.contentView = imageBinding;
        this.errorView = searchResults;
    }

    public abstract void setViewModel(RootContract rootContract);

    /** The make-highlight screen: ContentPlayerBinding on layout make_highlight_view. */
    @NonNull
    public static LoadingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached; when attachToRoot is true it is then added by hand, so
        // root must be non-null in that case.
        View view = inflater.inflate(2131559011 /* make_highlight_view, pinned */, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // A null component is passed, so no DataBindingComponent is used for this instance.
        return new ContentPlayerBinding(null, view);
    }
}
