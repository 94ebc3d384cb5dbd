package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import app.ui.contract.ScreenStateActions;

/**
 * Base for a swipe-to-refresh list with a progress bar; the 5 passed to super is the
 * observable-field count subclasses track.
 */
public abstract class SwipeListBinding2 extends ViewDataBinding {
    public static final int defaultFlag = 0;

    @NonNull
    public final ContentLoadingProgressBar progress;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;

    public ScreenStateActions viewModel;

    /**
     * The views are stored as given; refreshing and progress display are handled elsewhere.
     */
    public SwipeListBinding2(Object componentBinding, View root, ContentLoadingProgressBar progress, RecyclerView list, NestedSwipeRefreshLayout refreshLayout) {
        super(componentBinding, root, 5);
        this.progress = progress;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setViewModel(ScreenStateActions ViewModel);
}
