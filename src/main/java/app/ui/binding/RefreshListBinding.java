/*
 * Abstract holder for a pull-to-refresh list screen: a NestedSwipeRefreshLayout around a
 * RecyclerView, plus a progress bar and title and subtitle texts, driven by a LoadingScreenState
 * set through setViewModel. Inflation is delegated to DataBindingUtil, so the concrete class is
 * chosen by the data-binding mapper for the layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import app.ui.contract.LoadingScreenState;

public abstract class RefreshListBinding extends ViewDataBinding {

    public RefreshListBinding(Object bindObj, View root, ContentLoadingProgressBar progressBar, TextView titleText, TextView subtitleText, RecyclerView itemList, NestedSwipeRefreshLayout refreshLayout) {
        // Eight observable local-field slots are reserved in the base class.
        super(bindObj, root, 8);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
    }

    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;
    public LoadingScreenState viewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public abstract void setViewModel(LoadingScreenState viewModel);

    /** Layout user_list_view; the presentation DataBinderMapperImpl builds ListScreenBinding2 for it. */
    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil both inflates and, when attachToRoot is true, attaches the view, then
        // returns the mapped binding typed as this class; the layout is referenced by its raw
        // resource id.
        return DataBindingUtil.inflate(inflater, 2131559324, root, attachToRoot);
    }
}
