package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.RootContract;

/**
 * Binding base with a progress bar, an included content binding and an included error binding,
 * driven by a root contract.
 */
public abstract class LoadingBinding2 extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * The content and error views are nested bindings, so a subclass must forward rebinds and
     * lifecycle to them.
     */
    @NonNull
    public final ImageBinding4 contentView;

    @NonNull
    public final SearchResultsBinding errorView;

    public RootContract viewModel;

    public final static int layoutId = 0;

    public LoadingBinding2(Object component, View view, ContentLoadingProgressBar progress, ImageBinding4 imageBinding, SearchResultsBinding searchResults) {
        // Four observable slots are reserved for the concrete binding.
        super(component, view, 4);
        this.progressBar = progress;
        this.contentView = imageBinding;
        this.errorView = searchResults;
    }

    public abstract void setViewModel(RootContract rootContract);
}
