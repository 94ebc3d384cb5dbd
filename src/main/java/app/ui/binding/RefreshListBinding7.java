/*
 * Abstract data binding for a refreshable list screen with a title bar, title text, progress bar,
 * swipe-refresh layout and RecyclerView, fed by an ItemListViewModel. The static inflate builds
 * the concrete binding for its layout through DataBindingUtil and returns it as this type.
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

import show.grip.presentation.shared.view.TitleBar;

import app.list.viewmodel.ItemListViewModel;

import show.grip.R;

public abstract class RefreshListBinding7 extends ViewDataBinding {
    public static final int defaultFlag = 0;

    @NonNull
    public final ContentLoadingProgressBar progress;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar titleBar;

    public ItemListViewModel viewModel;

    public RefreshListBinding7(Object componentBinding, View root, ContentLoadingProgressBar progress, TextView title, RecyclerView list, NestedSwipeRefreshLayout refreshLayout, TitleBar titleBar) {
        // Reserves five observable local fields for the subclass to track.
        super(componentBinding, root, 5);
        this.progress = progress;
        this.title = title;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(ItemListViewModel ViewModel);

    /** The seller ranking screen's binding (gripper_ranking_tab_detail_view, a ToolbarScreenBinding). */
    @NonNull
    public static RefreshListBinding7 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding class chosen for the layout is cast to the inferred return type, so a layout
        // whose binding does not extend this class fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.gripper_ranking_tab_detail_view, root, attachToRoot);
    }
}
