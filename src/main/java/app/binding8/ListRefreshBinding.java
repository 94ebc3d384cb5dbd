package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

/**
 * Holds a close button, a progress bar, a refresh layout and a RecyclerView under a
 * ConstraintLayout root.
 */
public final class ListRefreshBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageButton closeButton;

	@NonNull
	public final ContentLoadingProgressBar progressBar;

	@NonNull
	public final NestedSwipeRefreshLayout refreshLayout;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * The close button comes first and the root second, and the RecyclerView comes before the
	 * refresh layout; the field assignments follow a different order, which does not matter.
	 */
	public ListRefreshBinding(@NonNull AppCompatImageButton closeButton, @NonNull ConstraintLayout rootView,
	                          @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerView,
	                          @NonNull NestedSwipeRefreshLayout refreshLayout) {
		this.rootView = rootView;
		this.closeButton = closeButton;
		this.progressBar = progressBar;
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

}
