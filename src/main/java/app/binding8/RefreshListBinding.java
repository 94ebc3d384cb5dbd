package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

/**
 * Holds a root, a ContentLoadingProgressBar, two RecyclerViews and a NestedSwipeRefreshLayout, all
 * required non-null.
 */
public final class RefreshListBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ContentLoadingProgressBar progressBar;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final RecyclerView secondRecycler;

	@NonNull
	public final NestedSwipeRefreshLayout refreshLayout;

	/**
	 * The two RecyclerView arguments share a type; swapping them compiles but exchanges the
	 * recyclerView and secondRecycler fields.
	 */
	public RefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull ContentLoadingProgressBar progressBar,
	                          @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecycler,
	                          @NonNull NestedSwipeRefreshLayout refreshLayout) {
		this.rootView = rootView;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.secondRecycler = secondRecycler;
		this.refreshLayout = refreshLayout;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

}
