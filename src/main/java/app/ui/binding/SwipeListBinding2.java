/*
 * Abstract data binding for a swipe-to-refresh card list with a progress bar and a RecyclerView,
 * driven by ScreenStateActions. Its inflate builds the view and the concrete binding directly
 * instead of going through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;
import show.grip.R;

import app.ui.contract.ScreenStateActions;

public abstract class SwipeListBinding2 extends ViewDataBinding {
    public static final int defaultFlag = 0;

    @NonNull
    public final ContentLoadingProgressBar progress;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;

    public ScreenStateActions viewModel;

    public SwipeListBinding2(Object componentBinding, View root, ContentLoadingProgressBar progress, RecyclerView list, NestedSwipeRefreshLayout refreshLayout) {
        // Five observable local fields are reserved.
        super(componentBinding, root, 5);
        this.progress = progress;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(ScreenStateActions ViewModel);

    /**
     * Inflates card_list_view; its binding is RefreshableListBinding2.
     */
    @NonNull
    public static SwipeListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that its layout params apply, but attaching is deferred to the
        // addView below.
        View view = inflater.inflate(R.layout.card_list_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The binding component passed here is null, unlike DataBindingUtil-based inflation, which
        // passes the default component.
        return new RefreshableListBinding2(null, view);
    }
}
