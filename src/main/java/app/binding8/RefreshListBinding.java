/*
 * Binds the fragment_feed_recommend_list layout, a ConstraintLayout root with a loading progress
 * bar, a NestedSwipeRefreshLayout and two separate RecyclerViews. inflate creates the view
 * detached, adds it to the parent on request and calls bind. bind finds all four child views and
 * throws if any is absent.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import show.grip.R;

public final class RefreshListBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ContentLoadingProgressBar progressBar;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * A second list found at id secondRecycler, distinct from recyclerView; both have the same
	 * type, so only the field tells them apart.
	 */
	@NonNull
	public final RecyclerView secondRecycler;

	@NonNull
	public final NestedSwipeRefreshLayout refreshLayout;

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

	@NonNull
	public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent true with a null parent fails at addView, after inflation has already
		// happened.
		View root = inflater.inflate(R.layout.fragment_feed_recommend_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RefreshListBinding bind(@NonNull View rootView) {
		ContentLoadingProgressBar progressBar = rootView.findViewById(R.id.progressBar);
		RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
		RecyclerView secondRecycler = rootView.findViewById(R.id.secondRecycler);
		NestedSwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
		// The four results are checked together, so the thrown message names the layout but not
		// which id was missing.
		if (progressBar == null || recyclerView == null || secondRecycler == null || refreshLayout == null) {
			throw new NullPointerException("Missing required view in fragment_feed_recommend_list");
		}
		// Arguments follow the constructor order, with recyclerView before secondRecycler.
		return new RefreshListBinding((ConstraintLayout) rootView, progressBar, recyclerView, secondRecycler, refreshLayout);
	}

}
