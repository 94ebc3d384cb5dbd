/*
 * Abstract data-binding class for a list screen: a header include, a RecyclerView inside a
 * swipe-to-refresh layout, a loading progress bar, and title and subtitle text. It also holds a
 * ChatScreenState view model that a concrete subclass receives through setViewModel. inflate goes
 * through DataBindingUtil, which picks the concrete binding class for the inflated layout, so
 * callers only see this abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;
import app.ui.contract.ChatScreenState;

public abstract class CaptureSessionBinding extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final TextView titleView;

    public ChatScreenState viewModel;

    @NonNull
    public final RecyclerListBinding7 includedHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView subtitleView;

    public static final int DEFAULT_ID = 0;

    public CaptureSessionBinding(Object bindingComponent, View root, ContentLoadingProgressBar progressBar, LinearLayoutCompat container, TextView titleView, RecyclerListBinding7 includedHeader, RecyclerView recyclerView, NestedSwipeRefreshLayout refreshLayout, TextView subtitleView) {
        // Reserves nine observable local field slots for the concrete binding's change tracking.
        super(bindingComponent, root, 9);
        this.progressBar = progressBar;
        this.container = container;
        this.titleView = titleView;
        this.includedHeader = includedHeader;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.subtitleView = subtitleView;
    }

    /** Inflates product_tag_view, whose mapper case builds the concrete binding (ProductListBinding3). */
    @NonNull
    public static CaptureSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the sibling bindings' manual addView, attachment is left to DataBindingUtil,
        // which passes attachToRoot on to the inflater.
        return DataBindingUtil.inflate(inflater, show.grip.R.layout.product_tag_view, root, attachToRoot);
    }

    public abstract void setViewModel(ChatScreenState viewModel);

}
