/*
 * Base data binding for a list screen made of a ContentLoadingProgressBar, a RecyclerView, a
 * NestedSwipeRefreshLayout and a TitleBar, bound to a ContentScreenState model that subclasses set
 * through setModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;
import app.ui.contract.ContentScreenState;

import show.grip.presentation.shared.view.TitleBar;

public abstract class RefreshListBinding4 extends ViewDataBinding {

    public static final int sDefaultValue = 0;

    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;
    @NonNull
    public final TitleBar titleBar;
    public ContentScreenState model;

    public RefreshListBinding4(final Object _bindingComponent, final View _root,
                               final ContentLoadingProgressBar progressBar,
                               final RecyclerView recyclerView,
                               final NestedSwipeRefreshLayout refreshLayout,
                               final TitleBar titleBar) {
        // Four observable local fields are reserved, so a subclass can track up to four observable
        // model values, one per slot, and react to each in onFieldChange.
        super(_bindingComponent, _root, 4);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    public abstract void setModel(ContentScreenState ViewModel);

}
