/*
 * Re-exposes the views of a ProductListRefreshBinding under this type's field names. Both inflate
 * and bind build that binding first and then copy five of its fields through of. The fields are
 * references, so a ListRefreshBinding and the ProductListRefreshBinding it came from point at the
 * same view objects.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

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
	 * Takes closeButton before rootView and recyclerView before refreshLayout, an order that
	 * differs from the field order, so arguments must be matched by position with care.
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

	/**
	 * Inflates the list page with a back button, pull-to-refresh list and loading bar: the layout and
	 * views of ProductListRefreshBinding (the popular content list's page), which looks them up.
	 */
	@NonNull
	public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return of(ProductListRefreshBinding.inflate(inflater, parent, attachToParent));
	}

	@NonNull
	public static ListRefreshBinding bind(@NonNull View rootView) {
		return of(ProductListRefreshBinding.bind(rootView));
	}

	private static ListRefreshBinding of(ProductListRefreshBinding views) {
		// Maps backButton to closeButton, root to rootView and loadingBar to progressBar;
		// recyclerView and refreshLayout keep their names.
		return new ListRefreshBinding(views.backButton, views.root, views.loadingBar, views.recyclerView, views.refreshLayout);
	}

}
